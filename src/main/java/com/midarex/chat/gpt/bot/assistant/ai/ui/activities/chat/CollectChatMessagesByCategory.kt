/*
 * Collects the given flow into chatMessagesStates through ChatMessagesByCategoryCollector,
 * suspending until the flow completes or the caller is cancelled.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import kotlinx.coroutines.flow.Flow

internal suspend fun ChatViewModel.collectChatMessagesByCategory(
    chatMessages: Flow<List<ChatMessage>>
) {
    chatMessages.collect(ChatMessagesByCategoryCollector(this))
}
