/*
 * Turns a per-item key lambda into an index lambda by looking the item up in items.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
