/*
 * Runs only the send path: non-blank input is copied to askAgainValue. When online, the current
 * prompt filled from userResponses is sent through the view model for a premium user or for a
 * non-premium user with remainingRequests above 0. Otherwise the typed text is recorded in
 * itemsData as a user message and countFinish is set. Offline, only a short no-connection toast is
 * shown. There is no keyboard, microphone or response handling here.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem

class ChatTaskSendAnswer(
    private val userAnswerState: MutableState<String>,
    private val isConnected: Boolean,
    private val isPremium: Boolean,
    private val currentPrompt: TaskItem,
    private val userResponses: SnapshotStateList<String>,
    private val viewModel: ChatViewModel,
    private val remainingRequests: Int,
    private val itemsData: MutableList<ChatMessage>,
    private val context: Context,
    private val askAgainValue: MutableState<String>,
    private val countFinish: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (userAnswerState.value.isNotBlank()) {
            askAgainValue.value = userAnswerState.value

            if (isConnected) {
                // A premium send leaves countFinish unchanged, so whatever value it held before
                // remains.
                if (isPremium) {
                    val userQuestion = currentPrompt.text
                    val fullQuestion = fillPlaceholdersInText(userQuestion, userResponses)
                    viewModel.sendMessage(fullQuestion)
                    userAnswerState.value = ""

                } else if (!isPremium && remainingRequests > 0) {
                    val userQuestion = currentPrompt.text
                    val fullQuestion = fillPlaceholdersInText(userQuestion, userResponses)
                    viewModel.sendMessage(fullQuestion)
                    userAnswerState.value = ""
                    countFinish.value = false
                } else {
                    // Example: a non-premium user with remainingRequests 0 reaches this branch;
                    // the field is then cleared and countFinish becomes true.
                    itemsData.add(
                        ChatMessage(
                            content = userAnswerState.value,
                            role = "user"
                        )
                    )

                    userAnswerState.value = ""
                    countFinish.value = true
                }
            } else {
                // Blank input never reaches this toast, because the whole block is skipped first.
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
