/*
 * Handles a tap on the chat send button as a callable object. It launches in the given scope,
 * hides the keyboard, and then either sends the typed text or, when targetState is false, runs the
 * microphone callback. Whether the text is sent depends on connectivity, premium status and the
 * remaining request count. Along the way it writes into the shared input state, the ask-again
 * state and the response flag.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatSendAction(
    val scope: CoroutineScope,
    val keyboardController: SoftwareKeyboardController?,
    val targetState: Boolean,
    val userAnswerState: MutableState<String>,
    val isConnected: Boolean,
    val isPremium: Boolean,
    val remainingRequests: Int,
    val chatMessages: MutableList<ChatMessage>,
    val context: Context,
    val onClickMic: (() -> Unit)?,
    val askAgainValue: MutableState<String>,
    val responses: MutableState<Boolean>,
    val viewModel: ChatViewModel,
    val prompt: TaskItem
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            keyboardController?.hide()
            // targetState picks the action: true sends text, while false hands control to
            // onClickMic, and if that is null nothing happens.
            if (targetState) {
                // Blank or whitespace-only input does nothing beyond hiding the keyboard.
                if (userAnswerState.value.isNotBlank()) {

                    // The text is copied here before any send or clear, so it survives when the
                    // field is emptied below or when the device is offline.
                    askAgainValue.value = userAnswerState.value

                    if (isConnected) {
                        // Set only on the online path, before the message is handed on.
                        responses.value = true

                        if (isPremium) {
                            sendUserMessage(
                                isPremium,
                                viewModel,
                                prompt,
                                userAnswerState.value
                            )
                            // Cleared only after sendUserMessage has received the value, so the
                            // field empties once the send has been started.
                            userAnswerState.value = ""

                        } else {
                            // Non-premium users send only while remainingRequests is at least 1;
                            // at 0 the local-only branch runs.
                            if (!isPremium && remainingRequests > 0) {

                                sendUserMessage(
                                    isPremium,
                                    viewModel,
                                    prompt,
                                    userAnswerState.value
                                )
                                userAnswerState.value = ""

                            } else {

                                // No requests left: the message is only added locally
                                chatMessages.add(ChatMessage(content = userAnswerState.value, role = "user"))
                                userAnswerState.value = ""

                            }
                        }

                    } else {
                        // Offline, the input stays in the field, so the user can tap again.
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
