/*
 * Error body whose message field defaults to an empty string.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.hilt

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message")
    val message: String = ""
)
