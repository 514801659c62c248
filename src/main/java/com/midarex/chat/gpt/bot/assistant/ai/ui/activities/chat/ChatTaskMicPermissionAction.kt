/*
 * Lets a caller that is not in a coroutine start the send-or-microphone logic. Invoke launches a
 * coroutine on the supplied scope and runs a ChatTaskMicPermissionCoroutine built from the same
 * arguments inside it. Every argument is forwarded unchanged. The caller and the coroutine share
 * the same MutableState and list objects, so changes to them are seen on both sides. The Boolean
 * and Int arguments are copies fixed when this object is built.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatTaskMicPermissionAction(
    private val scope: CoroutineScope,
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
){
    /**
     * Returns as soon as the coroutine is launched. The work runs on scope and stops if that scope
     * is cancelled.
     */
    operator fun invoke() {
        scope.launch {
            // A new coroutine object is built on every call, so each tap runs the logic again with
            // the values captured at construction.
            ChatTaskMicPermissionCoroutine(
                keyboardController,
                targetState,
                userAnswerState,
                isConnected,
                isPremium,
                currentPrompt,
                userResponses,
                viewModel,
                remainingRequests,
                itemsData,
                context,
                permissionState,
                speechRecognizerLauncher,
                askAgainValue,
                response,
                countFinish
            ).invoke()
        }
    }
}
