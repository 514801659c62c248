/*
 * Suspends while animating the list to its last message.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyListState
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage

suspend fun scrollToLastItem(
    itemsData: List<ChatMessage>,
    lazyColumnListState: LazyListState
) {
    // With 5 messages it scrolls to index 4; with 0 or 1 it does nothing.
    if (itemsData.size > 1) {
        val lastIndex = itemsData.size - 1
        lazyColumnListState.animateScrollToItem(lastIndex)
    }
}
