/*
 * Turns a lazy-list index into a content type by applying contentType to the item stored at that
 * index.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

class ChatSectionItemsContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items.get(index))
    }
}
