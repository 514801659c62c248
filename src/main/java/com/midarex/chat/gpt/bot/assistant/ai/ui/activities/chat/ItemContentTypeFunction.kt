/*
 * Adapts a per-item content-type lambda to an index lookup: invoke(i) returns
 * contentType(items[i]).
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
