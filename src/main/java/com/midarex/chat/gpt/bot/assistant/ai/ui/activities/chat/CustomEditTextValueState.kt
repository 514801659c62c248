/*
 * Creates a fresh mutable text state that starts empty, a new instance on every call.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object CustomEditTextValueState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
