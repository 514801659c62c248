/*
 * Submits the typed chat text without coroutine or keyboard handling. It follows the same branches
 * as the send path of SendButtonClick but never touches a response flag. Non-blank text is first
 * saved for asking again. When online, it is sent trimmed through onClickSend if the user is
 * premium or has requests left; otherwise it is added untrimmed to itemsData as a user message.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage

internal class SendMessageAction(
    private val isConnected: Boolean,
    private val isPremium: Boolean,
    private val onClickSend: ((String) -> Unit)?,
    private val remainingRequests: Int,
    private val itemsData: MutableList<ChatMessage>,
    private val context: Context,
    private val valueState: MutableState<String>,
    private val askAgainValueState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        send()
    }

    fun send() {
        // Blank input returns with no effect.
        if (valueState.value.isNotBlank()) {
            askAgainValueState.value = valueState.value
            if (isConnected) {
                if (isPremium) {
                    // If onClickSend is null, the field is still cleared without anything being
                    // sent.
                    onClickSend?.invoke(valueState.value.trim())
                    valueState.value = ""
                } else {
                    // Any positive count sends, for example 1. Zero or less takes the local
                    // branch.
                    if (remainingRequests > 0) {
                        onClickSend?.invoke(valueState.value.trim())
                        valueState.value = ""
                    } else {
                        // Out of requests: the message is only added to the list, not sent
                        val message = ChatMessage(
                            role = "user",
                            content = valueState.value
                        )
                        itemsData.add(message)
                        valueState.value = ""
                    }
                }
            } else {
                // When offline, the text stays in the field and only the toast is shown.
                Toast.makeText(
                    context,
                    context.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
