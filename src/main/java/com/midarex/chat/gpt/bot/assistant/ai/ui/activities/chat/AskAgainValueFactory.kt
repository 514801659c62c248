/*
 * Supplies a fresh, empty mutable Compose text state each time it is invoked.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class AskAgainValueFactory : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
