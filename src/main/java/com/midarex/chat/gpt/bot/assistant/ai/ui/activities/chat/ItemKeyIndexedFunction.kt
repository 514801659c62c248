/*
 * Like the plain key adapter, but passes both the index and items[index] to the key lambda.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private class ItemKeyIndexedFunction(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
