/*
 * Immutable state for the main screen, holding one optional text that is null by default.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

data class MainScreenState(
    val text: String? = null
)
