/*
 * Routes a dropdown menu choice for one chat message. The delete item is handled directly by the
 * view model, and every other item goes to the supplied callback.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem

internal class ChatMenuAction(
    private val viewModel: ChatViewModel,
    private val chatMessage: ChatMessage,
    private val onMenuClick: (DropDownItem, ChatMessage) -> Unit
) : (DropDownItem) -> Unit {

    override fun invoke(dropDownItem: DropDownItem) {
        // The match is by string resource id. The early return means delete never also reaches
        // onMenuClick.
        if (dropDownItem.textRes == R.string.delete_str) {
            viewModel.deleteMessage(chatMessage)
            return
        }
        onMenuClick(
            dropDownItem,
            chatMessage
        )
    }
}
