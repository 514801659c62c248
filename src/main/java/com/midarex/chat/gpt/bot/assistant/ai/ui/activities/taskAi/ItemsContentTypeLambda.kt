/*
 * Adapts an item-based content-type function to take an index by first looking up items[index].
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

private class ItemsContentTypeLambda(private val contentType: Function1<Any?, Any?>, private val items: List<Any>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
