/*
 * Renders one chat message row in a lazy list: it takes the message at index, shows it with the
 * shared dropdown entries, and adds a 20dp gap below.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem
import com.midarex.chat.gpt.bot.assistant.ai.model.dropdownItems

@Composable
internal fun LazyItemScope.ChatMessageItemAt(
    items: List<ChatMessage>,
    index: Int,
    context: Context,
    viewModel: ChatViewModel,
    onMenuClick: (DropDownItem, ChatMessage) -> Unit
) {
    // index must lie within items, or the lookup throws.
    val chatMessage = items[index]
    // Each call builds a new MenuItemClick bound to this message, so menu choices act on it.
    MessageItem(chatMessage, dropdownItems, context, MenuItemClick(viewModel, chatMessage, onMenuClick))
    Spacer(modifier = Modifier.height(20.dp))
}
