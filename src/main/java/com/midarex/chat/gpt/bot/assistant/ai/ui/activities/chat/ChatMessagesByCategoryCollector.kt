/*
 * Pushes each list emitted by a chat-message flow into the view model's chatMessagesStates,
 * replacing the previous list rather than merging it.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagesByCategoryCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        viewModel.chatMessagesStates.value = value
    }
}
