/*
 * Holds the assistant replies parsed from one chat call, in order.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt

data class CompletionResponse(
    val choices: List<MessageResponse>,
)
