/*
 * Supplies a fresh MutableState holding an empty string each time it is invoked.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ChatTaskAskAgainInit : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
