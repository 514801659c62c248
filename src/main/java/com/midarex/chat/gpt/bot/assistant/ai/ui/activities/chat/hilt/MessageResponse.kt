/*
 * Wraps one assistant message that came back as a single reply choice.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage

data class MessageResponse(
    val message: ChatMessage,
)
