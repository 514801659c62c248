/*
 * Turns a list index into a key by calling the key function with both the index and its item.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

private class IndexedItemKeyLambda(private val key: Function2<Int, Any, Any>, private val items: List<Any>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
