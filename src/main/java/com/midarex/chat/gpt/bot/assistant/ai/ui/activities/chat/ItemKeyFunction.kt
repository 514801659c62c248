/*
 * Turns a per-item key lambda into an index lookup: invoke(i) returns key(items[i]).
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
