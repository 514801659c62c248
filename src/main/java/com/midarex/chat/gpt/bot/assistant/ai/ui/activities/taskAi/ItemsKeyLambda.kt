/*
 * Adapts an item-based key function to take an index, looking up the item in items first.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

private class ItemsKeyLambda(private val key: Function1<Any, Any>, private val items: List<Any>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
