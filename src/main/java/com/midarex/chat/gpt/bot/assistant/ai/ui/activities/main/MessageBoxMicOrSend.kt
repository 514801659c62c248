/*
 * Handles a tap on the message box action button by hiding the keyboard, then either sending the
 * typed text or opening the microphone. Sending needs a connection. Premium users always send;
 * others send only while remainingRequests is above zero. Otherwise a premium notice is shown, the
 * text is cleared and countFinish is set true.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.midarex.chat.gpt.bot.assistant.ai.R

internal fun messageBoxMicOrSend(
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
) {
    // Hidden first, in both branches, so the keyboard closes even when the tap only shows a toast.
    keyboardController?.hide()
    // targetState true shows the send button, false the microphone
    if (targetState) {
        if (isConnected) {
            // Set before the quota check, so it is true even when the premium notice is shown
            // instead of sending.
            response.value = true
            if (isPremium) {
                onClickToChatSend?.invoke(value.value.trim())
                value.value = ""
            } else {
                if (!isPremium && remainingRequests > 0) {
                    onClickToChatSend?.invoke(value.value.trim())
                    value.value = ""
                    countFinish.value = false
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.premium_chat_desc),
                        Toast.LENGTH_LONG
                    ).show()
                    value.value = ""
                    countFinish.value = true
                }
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    } else {
        onClickMic?.invoke()
    }
}
