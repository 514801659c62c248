package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

/**
 * Key function that always returns null, whatever it is given.
 */
private object NullItemKey : (Any?) -> Any? {
    override fun invoke(index: Any?): Nothing? {
        return null
    }
}
