package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

/**
 * Content type is always null, so every row shares a single reuse pool.
 */
private class IndexedItemPlaceholderLambda(private val items: List<Any>) : Function1<Int, Any?> {
    // Reads the item at the index but reports no content type.
    override fun invoke(index: Int): Any? {
        // An index outside the list still throws here even though the value is discarded.
        items[index]
        return null
    }
}
