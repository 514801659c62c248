/*
 * Sends typed text from the message box under the same connection and quota rules as
 * messageBoxMicOrSend, but without hiding the keyboard or setting a response flag.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.midarex.chat.gpt.bot.assistant.ai.R

internal fun messageBoxSend(
    isConnected: Boolean,
    isPremium: Boolean,
    onClickToChatSend: ((String) -> Unit)?,
    remainingRequests: Int,
    context: Context,
    value: MutableState<String>,
    countFinish: MutableState<Boolean>
) {

    // Blank or whitespace-only text does nothing: no toast and no state change.
    if (value.value.isNotBlank()) {
        if (isConnected) {
            if (isPremium) {
                onClickToChatSend?.invoke(value.value.trim())
                value.value = ""
            } else {
                if (!isPremium && remainingRequests > 0) {
                    // The text is trimmed, so "  hi " goes out as "hi"; the field is cleared only
                    // after the callback returns.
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
            // When offline, the text stays in the field.
            Toast.makeText(
                context,
                context.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
