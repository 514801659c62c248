/*
 * Supplies a new MutableState set to false on each call, so the context menu starts hidden.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object IsContextMenuVisibleInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
