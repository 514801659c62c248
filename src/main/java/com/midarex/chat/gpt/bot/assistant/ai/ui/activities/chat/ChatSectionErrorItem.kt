/*
 * Renders one lazy-list entry for a loading error, passing the message, the ask-again flag and the
 * retry callback straight to LoadingErrorMsg.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ChatSectionErrorItem(
    private val errorMessage: String,
    private val askAgain: Boolean,
    private val onClickAsk: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit {
        LoadingErrorMsg(errorMessage, askAgain, onClickAsk)
    }
}
