/*
 * Draws the chat message at a lazy-list index with its dropdown menu, followed by a 20 dp gap.
 * Each call wraps the message in a new ChatSectionMenuClick, so menu choices reach onMenuClick
 * together with that message.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.dropdownItems

class ChatSectionMessageItem(
    private val items: List<Any?>,
    private val context: Context,
    private val viewModel: ChatViewModel,
    private val onMenuClick: (Any?, Any?) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int): Unit {
        // Every index this is invoked for must hold a ChatMessage, or the cast throws
        // ClassCastException.
        val message = items.get(index) as ChatMessage
        MessageItem(
            message,
            dropdownItems,
            context,
            ChatSectionMenuClick(viewModel, message, onMenuClick)
        )
        Spacer(Modifier.height(20.dp))
    }
}
