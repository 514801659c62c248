/*
 * Declares a single method that injects an App instance's dependencies.
 */
package com.midarex.chat.gpt.bot.assistant.ai;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
