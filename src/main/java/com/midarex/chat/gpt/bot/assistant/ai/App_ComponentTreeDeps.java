/*
 * Empty final class with no members, state or behavior.
 */
package com.midarex.chat.gpt.bot.assistant.ai;

public final class App_ComponentTreeDeps {
}
