/*
 * Returns null for any item, so the lazy list keys entries by position.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

object ChatSectionItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
