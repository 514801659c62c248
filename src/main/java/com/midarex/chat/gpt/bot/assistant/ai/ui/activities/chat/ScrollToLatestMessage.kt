/*
 * Animates a lazy list down to the last chat message, suspending until the scroll finishes.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyListState
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage

internal class ScrollToLatestMessage(
    private val itemsData: List<ChatMessage>,
    private val lazyColumnListState: LazyListState
) {

    suspend fun scrollToLatest() {
        // With zero or one message nothing scrolls. With five messages the target index is 4.
        if (itemsData.size > 1) {
            lazyColumnListState.animateScrollToItem(index = itemsData.size - 1)
        }
    }
}
