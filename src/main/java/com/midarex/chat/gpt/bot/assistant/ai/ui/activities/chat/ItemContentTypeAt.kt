/*
 * Wraps a per-item content-type lambda as an index lambda that reads items[index] and passes the
 * element through.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private class ItemContentTypeAt(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }
}
