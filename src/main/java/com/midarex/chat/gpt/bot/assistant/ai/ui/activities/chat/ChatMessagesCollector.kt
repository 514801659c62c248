/*
 * Each emitted message list replaces chatMessagesStates.value wholesale, so the most recent
 * emission is what the view model holds.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

private class ChatMessagesCollector(private val viewModel: ChatViewModel) :
    FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        viewModel.chatMessagesStates.value = value
    }
}
