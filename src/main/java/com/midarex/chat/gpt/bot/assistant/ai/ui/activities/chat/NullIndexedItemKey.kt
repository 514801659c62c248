package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private class NullIndexedItemKey(
    private val items: List<Any?>
): Function1<Int, Any?> {
    /**
     * Returns null for every in-range index, null item or not.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
