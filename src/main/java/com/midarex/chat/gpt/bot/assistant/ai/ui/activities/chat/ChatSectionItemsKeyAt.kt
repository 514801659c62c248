/*
 * Resolves the key for an index by applying key to the item stored there.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

class ChatSectionItemsKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
