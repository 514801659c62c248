/*
 * Performs the same role check as IsUserMessage: it is true only when the role is exactly "user",
 * with case included.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage

internal object IsUserMessageAlt : (ChatMessage) -> Boolean {

    override fun invoke(chatMessage: ChatMessage): Boolean {
        return chatMessage.role == "user"
    }
}
