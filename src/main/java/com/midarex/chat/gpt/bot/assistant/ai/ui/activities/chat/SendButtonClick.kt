/*
 * Handles a tap on the chat input's dual-purpose button inside a coroutine. It hides the keyboard,
 * then either opens the microphone or submits the typed text. Submitting copies the text into the
 * ask-again state, marks a response as pending, and passes the trimmed text to onClickSend. For
 * non-premium users with no requests left, it instead appends an untrimmed user message to
 * itemsData. All flags are fixed at construction, so a fresh instance is needed when they change.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendButtonClick(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val targetState: Boolean,
    private val isConnected: Boolean,
    private val isPremium: Boolean,
    private val onClickSend: ((String) -> Unit)?,
    private val remainingRequests: Int,
    private val itemsData: MutableList<ChatMessage>,
    private val context: Context,
    private val onClickMic: (() -> Unit)?,
    private val valueState: MutableState<String>,
    private val askAgainValueState: MutableState<String>,
    private val responseState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        launchSend()
    }

    fun launchSend() {
        // Everything runs in the launched coroutine, so invoke returns before the keyboard hides
        // or the text is sent.
        scope.launch {
            keyboardController?.hide()
            // targetState true: the button acts as send, otherwise as microphone
            if (targetState) {
                // Blank or whitespace-only input does nothing at all, not even the offline toast.
                if (valueState.value.isNotBlank()) {
                    // The text is saved untrimmed before valueState is cleared, so the last
                    // question stays available afterwards.
                    askAgainValueState.value = valueState.value
                    if (isConnected) {
                        // This is set true whenever the device is online, including the
                        // out-of-requests path where nothing is passed to onClickSend.
                        responseState.value = true
                        if (isPremium) {
                            // If onClickSend is null, the field is still cleared without anything
                            // being sent.
                            onClickSend?.invoke(valueState.value.trim())
                            valueState.value = ""
                        } else {
                            // The !isPremium test is always true in this branch. For example,
                            // remainingRequests 3 sends, while 0 or a negative count falls to the
                            // local-only branch.
                            if (!isPremium && remainingRequests > 0) {
                                onClickSend?.invoke(valueState.value.trim())
                                valueState.value = ""
                            } else {
                                val message = ChatMessage(
                                    role = "user",
                                    content = valueState.value
                                )
                                itemsData.add(message)
                                valueState.value = ""
                            }
                        }
                    } else {
                        // When offline, the text stays in the field and only a short toast is
                        // shown.
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                onClickMic?.invoke()
            }
        }
    }
}
