package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyListState

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage

/**
 * Scrolls to the last message in the chat list. If there are more than 1 messages, it scrolls to the last one.
 *
 * @param chatMessages The list of chat messages.
 * @param listState The state of the LazyList.
 */
internal suspend fun scrollToLastMessage(
    chatMessages: List<ChatMessage>,
    listState: LazyListState
) {
    // With zero or one message nothing scrolls, so a single message stays where the list already
    // starts.
    if (chatMessages.size > 1) {
        listState.animateScrollToItem(chatMessages.size - 1)
    }
}
