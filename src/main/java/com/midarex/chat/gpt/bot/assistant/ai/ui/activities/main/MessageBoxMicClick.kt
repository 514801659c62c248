/*
 * Wraps messageBoxMicOrSend in a click handler that runs it in a coroutine on the given scope. All
 * arguments are captured when the handler is built, so plain values such as targetState or
 * remainingRequests stay fixed until a new handler is created. The MutableState arguments are read
 * and written only when the click runs.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun messageBoxMicClick(
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    targetState: Boolean,
    isConnected: Boolean,
    isPremium: Boolean,
    onClickToChatSend: ((String) -> Unit)?,
    remainingRequests: Int,
    context: Context,
    onClickMic: (() -> Unit)?,
    response: MutableState<Boolean>,
    value: MutableState<String>,
    countFinish: MutableState<Boolean>
): () -> Unit {
    return {
        scope.launch {
            messageBoxMicOrSend(
                keyboardController,
                targetState,
                isConnected,
                isPremium,
                onClickToChatSend,
                remainingRequests,
                context,
                onClickMic,
                response,
                value,
                countFinish
            )
        }
    }
}
