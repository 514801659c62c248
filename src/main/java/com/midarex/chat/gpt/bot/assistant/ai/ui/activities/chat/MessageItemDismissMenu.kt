/*
 * Hides the message context menu by setting the shared visibility state to false.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.runtime.MutableState

class MessageItemDismissMenu(
    private val isContextMenuVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit {
        isContextMenuVisible.value = false
    }
}
