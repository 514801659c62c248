/*
 * Hides a context menu by setting its shared visibility state to false when invoked.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.runtime.MutableState

class ContextMenuDismissAction(
    private val isContextMenuVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isContextMenuVisible.value = false
    }
}
