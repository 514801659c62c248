/*
 * Lazy-list wrappers around LoadingErrorMsg: one takes the retry flag and click handler directly,
 * and the other takes both from ChatViewModel.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.LoadingErrorItem(
    errorMessage: String,
    askAgain: Boolean,
    onClickAsk: () -> Unit
) {
    LoadingErrorMsg(errorMessage, askAgain, onClickAsk)
}

@Composable
internal fun LazyItemScope.LoadingErrorItem(
    errorMessage: String,
    viewModel: ChatViewModel
) {
    LoadingErrorMsg(
        errorMsg = errorMessage,
        askAgain = viewModel.askAgain.value
    ) {
        // Retry passes the view model's own _chatMessages list to sendUserRequest.
        viewModel.sendUserRequest(viewModel._chatMessages)
    }
}
