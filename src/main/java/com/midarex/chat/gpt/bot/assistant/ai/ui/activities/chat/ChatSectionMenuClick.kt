/*
 * Binds one chat message to a menu callback, so each dropdown selection reports both that message
 * and the chosen item to onMenuClick.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem

class ChatSectionMenuClick(
    private val viewModel: ChatViewModel,
    private val message: ChatMessage,
    private val onMenuClick: (Any?, Any?) -> Unit
) : (DropDownItem) -> Unit {
    override fun invoke(item: DropDownItem) {
        onMenuClick(message, item)
    }
}
