/*
 * Renders the chat message at the given index with the shared dropdown menu and puts a 20 dp gap
 * below it. Delete is handled here through the view model, and every other menu entry goes to the
 * caller's callback.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem
import com.midarex.chat.gpt.bot.assistant.ai.model.dropdownItems

@Composable
internal fun LazyItemScope.ChatMessageItem(
    items: List<ChatMessage>,
    index: Int,
    context: Context,
    viewModel: ChatViewModel,
    onMenuClick: (DropDownItem, ChatMessage) -> Unit
) {
    val message = items[index]
    MessageItem(message, dropdownItems, context) { item ->
        if (item.textRes == R.string.delete_str) {
            // Delete is handled here, so onMenuClick never receives the delete entry for a
            // message.
            viewModel.deleteMessage(message)
        } else {
            onMenuClick(item, message)
        }
    }
    Spacer(Modifier.height(20.dp))
}
