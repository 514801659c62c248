/*
 * Supplies a fresh MutableState holding false each time it is invoked as a function.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ChatTaskCountFinishInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
