/*
 * Decides what happens to the user's typed text. Blank input is ignored, and offline input shows a
 * toast and keeps the text. Connected input goes through sendUserMessage when the user is premium
 * or still has requests left, and otherwise is only appended to chatMessages. Each connected path
 * clears the input field afterwards.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem

internal fun sendAnswerIfReady(
    userAnswerState: MutableState<String>,
    isConnected: Boolean,
    isPremium: Boolean,
    remainingRequests: Int,
    chatMessages: MutableList<ChatMessage>,
    context: Context,
    askAgainState: MutableState<String>,
    viewModel: ChatViewModel,
    prompt: TaskItem,
) {
    if (userAnswerState.value.isNotBlank()) {
        // The text is copied into askAgainState before any branch runs, so it is recorded even
        // when the device is offline or out of requests.
        askAgainState.value = userAnswerState.value

        if (isConnected) {
            when {
                isPremium -> {
                    sendUserMessage(
                        isPremium = isPremium,
                        viewModel = viewModel,
                        prompt = prompt,
                        userAnswerValue = userAnswerState.value
                    )
                    userAnswerState.value = ""
                }

                // A non-premium user with remainingRequests 0 falls through to the else branch,
                // and with 1 the message is sent.
                !isPremium && remainingRequests > 0 -> {
                    sendUserMessage(
                        isPremium = isPremium,
                        viewModel = viewModel,
                        prompt = prompt,
                        userAnswerValue = userAnswerState.value
                    )
                    userAnswerState.value = ""
                }

                else -> {
                    // This branch appends the message locally with role "user" and never calls
                    // sendUserMessage or the view model.
                    chatMessages.add(
                        ChatMessage(
                            content = userAnswerState.value,
                            role = "user"
                        )
                    )
                    userAnswerState.value = ""
                }
            }
        } else {
            // The input is not cleared on this path, so the typed text stays in the field for a
            // retry.
            Toast.makeText(
                context,
                context.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
