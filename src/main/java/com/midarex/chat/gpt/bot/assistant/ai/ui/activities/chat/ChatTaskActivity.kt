/*
 * Hosts a chat screen for the TaskItem read from the intent extra "task_extra" and wires the
 * screen's callbacks to Android services. ChatScreens gets its state from chatViewModel flows and
 * reports clicks back through lambdas: copy and share go to onMenuItemClick, and the microphone
 * goes through a RECORD_AUDIO permission check to the speech recognizer, whose first result
 * becomes the input text. The message dialog offers a purchase or a rewarded ad that adds a
 * remaining request. The lifecycle overrides clear isFirstTime on stop or destroy and forward
 * onResume to chatViewModel.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.SpeechRecognizerContract
import com.midarex.chat.gpt.bot.assistant.ai.ui.dialog.message.MessageDialog
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChatTaskActivity : Hilt_ChatTaskActivity() {
    @Inject
    lateinit var sharedManager: SharedManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val taskItem: TaskItem = getSerializable(this, "task_extra", TaskItem::class.java)

        // Counts microphone taps made while permission is denied; it is local to this onCreate, so
        // it restarts at zero when the activity is recreated.
        var count = 0

        setContent {
            AIChatBotTheme {

                val isNewChat = rememberSaveable { chatViewModel.isEmpty }
                // collectAsState(null) shows no error until the flow first emits one.
                val error by chatViewModel.errorMessage.collectAsState(null)
                val isLoading by chatViewModel.isLoading.collectAsState(false)
                val messages = remember { chatViewModel.chatMessages }
                val remainingRequests by chatViewModel.remainingRequests.collectAsState()
                val permissionState =
                    rememberPermissionState(Manifest.permission.RECORD_AUDIO)

                val launcher = rememberLauncherForActivityResult(
                    SpeechRecognizerContract()
                ) { list: List<String>? ->
                    if (list != null) {
                        // Only the first recognition candidate is used, and it replaces the
                        // current input through changeTextValue.
                        val string: String = list[0]
                        chatViewModel.changeTextValue(string)
                    }
                }

                val isAdsAvailable = admobManager.isPremiumAvailable()

                ChatScreens(
                    taskItem,
                    isAdsAvailable,
                    isLoading,
                    chatViewModel,
                    error,
                    ::onMenuItemClick,
                    ::handlePurchase,
                    { viewModel.showMessageDialog.value = true },
                    remainingRequests,
                    {
                        // Dispatches back first so any registered back callbacks run, then finish
                        // closes the activity.
                        onBackPressedDispatcher.onBackPressed()
                        finish()
                    },
                    {
                        // With permission granted the recognizer starts at once. Each denied tap
                        // adds one and saves the count, so on the first denial (count 1) the
                        // system request is shown again, and from the second (count 2) the
                        // explanation dialog is shown instead.
                        when (permissionState.status) {
                            PermissionStatus.Granted ->
                                launcher.launch(Unit)

                            is PermissionStatus.Denied -> {
                                count += 1
                                dataViewModel.saveCounts(count)
                                // After repeated denials, show the explanation dialog instead of asking again
                                if (dataViewModel.getCounts()!! >= 2) {
                                    viewModel.showPermissionDialog.value = true
                                } else {
                                    permissionState.launchPermissionRequest()
                                }
                            }

                            else -> {}
                        }
                    },
                    messages
                )

                ShowPermissionDialog()

                // The dialog stays composed while the flag is true, and each of its actions clears
                // the flag before or while acting.
                if (viewModel.showMessageDialog.value
                ) {
                    MessageDialog(
                        {
                            viewModel.showMessageDialog.value = false
                        },
                        {
                            viewModel.showMessageDialog.value = false
                            handlePurchase()
                        },
                        {
                            // A completed rewarded ad closes the dialog and grants one extra
                            // request, while the second callback falls back to the purchase flow.
                            admobManager.showRewardedAd(this, {
                                viewModel.showMessageDialog.value = false
                                chatViewModel.increaseRemainingRequests()
                            }) {
                                this.handlePurchase()
                            }
                        }
                    )
                }
            }
        }
        // Runs after setContent has set up the composition, and before the push permission prompt.
        chatViewModel.setLifecycleOwner(this)
        askPermissionForPush(sharedManager)
    }

    /**
     * Matches the chosen item by its string resource id, so only copy and share do anything and
     * any other item is ignored.
     */
    fun onMenuItemClick(dropDownItem: DropDownItem, message: ChatMessage) {
        if (dropDownItem.textRes == R.string.copy_str) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the message content as plain text under the label "Copied".
            val clip = ClipData.newPlainText("Copied", message.content)
            clipboard.setPrimaryClip(clip)
        } else if (dropDownItem.textRes == R.string.share_str) {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, message.content)
                type = "text/plain"
            }

            // Wraps the send intent in a chooser so the user picks the target app each time.
            val shareIntent = Intent.createChooser(sendIntent, "Share Via")
            startActivity(shareIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing isFirstTime here and in onStop keeps it false once the screen has been left.
        chatViewModel.isFirstTime.value = false
    }

    override fun onStop() {
        super.onStop()
        chatViewModel.isFirstTime.value = false
    }

    override fun onResume() {
        super.onResume()
        // Lets chatViewModel refresh its state each time the activity returns to the foreground.
        chatViewModel.onResume()
    }
}
