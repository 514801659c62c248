/*
 * Routes a dropdown choice for one chat message: the entry whose text resource is delete_str goes
 * straight to viewModel.deleteMessage, and every other entry goes to onMenuClick along with the
 * message.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem

internal class MenuItemClick(
    private val viewModel: ChatViewModel,
    private val chatMessage: ChatMessage,
    private val onMenuClick: (DropDownItem, ChatMessage) -> Unit
) : Function1<DropDownItem, Unit> {
    override fun invoke(it: DropDownItem) {
        if (it.textRes == R.string.delete_str) viewModel.deleteMessage(chatMessage)
        else onMenuClick(it, chatMessage)
    }
}
