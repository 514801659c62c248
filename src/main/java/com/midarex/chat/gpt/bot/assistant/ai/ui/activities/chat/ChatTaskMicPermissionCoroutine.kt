/*
 * Handles one button that either sends the typed answer or starts voice input, chosen by
 * targetState. The keyboard is hidden first. The send path ignores blank input and copies the text
 * into askAgainValue. When online, it either sends the current prompt filled from userResponses
 * through the view model, or, for a non-premium user with no requests left, appends the typed text
 * to itemsData as a user message and sets countFinish. The microphone path launches the speech
 * recognizer when permission is granted and otherwise requests it.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

class ChatTaskMicPermissionCoroutine(
    private val keyboardController: SoftwareKeyboardController?,
    private val targetState: Boolean,
    private val userAnswerState: MutableState<String>,
    private val isConnected: Boolean,
    private val isPremium: Boolean,
    private val currentPrompt: TaskItem,
    private val userResponses: SnapshotStateList<String>,
    private val viewModel: ChatViewModel,
    private val remainingRequests: Int,
    private val itemsData: MutableList<ChatMessage>,
    private val context: Context,
    private val permissionState: PermissionState,
    private val speechRecognizerLauncher: ManagedActivityResultLauncher<Unit, ArrayList<String>>,
    private val askAgainValue: MutableState<String>,
    private val response: MutableState<Boolean>,
    private val countFinish: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Runs on both paths, even when a blank input makes the send path do nothing.
        keyboardController?.hide()

        if (targetState) {
            // Case for "send" action
            if (userAnswerState.value.isNotBlank()) {
                askAgainValue.value = userAnswerState.value
                if (isConnected) {
                    // Set before the premium check, so it becomes true for every online send,
                    // including the out-of-requests branch.
                    response.value = true
                    if (isPremium) {
                        val userQuestion = currentPrompt.text
                        // The prompt text filled from userResponses is what gets sent, not
                        // userAnswerState; the typed text survives only in askAgainValue.
                        val fullQuestion = fillPlaceholdersInText(userQuestion, userResponses)
                        viewModel.sendMessage(fullQuestion)
                        userAnswerState.value = ""
                    } else if (!isPremium && remainingRequests > 0) {
                        // Example: with isPremium false and remainingRequests 3, the prompt is
                        // sent here; with remainingRequests 0, control falls to the else branch
                        // below.
                        val userQuestion = currentPrompt.text
                        val fullQuestion = fillPlaceholdersInText(userQuestion, userResponses)
                        viewModel.sendMessage(fullQuestion)
                        userAnswerState.value = ""
                        countFinish.value = false
                    } else {
                        // With no requests left, the answer is stored only locally in itemsData
                        // and countFinish turns true; nothing goes to the view model.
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
                    // Offline, the text stays in the field and response keeps its old value.
                    Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Case for "microphone" action
            permissionState.let {
                if (it.status.isGranted) {
                    response.value = true
                    speechRecognizerLauncher.launch(Unit)
                } else {
                    // Nothing is launched after the request, so the user must press again once
                    // permission is granted.
                    it.launchPermissionRequest()
                }
            }
        }
    }
}
