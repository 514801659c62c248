/*
 * Key function that ignores its argument and always returns null.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

internal object NullItemKey: Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
