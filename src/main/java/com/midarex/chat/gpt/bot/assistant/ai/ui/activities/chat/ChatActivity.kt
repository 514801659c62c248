/*
 * Hosts a chat screen whose state comes from chatViewModel and whose UI is the ChatContent
 * composable. onCreate reads the launch extras (an optional starting text, a category id and a
 * category flag) and loads that category's messages. It then composes the screen, wiring send,
 * voice, menu, purchase and dialog callbacks back into this activity. A premium user always has
 * the remaining-request count reset to 2 before a send. Users without requests left get a dialog
 * offering a purchase or a rewarded ad that grants more.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.SpeechRecognizerContract
import com.midarex.chat.gpt.bot.assistant.ai.ui.dialog.message.MessageDialog
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {

    @Inject
    lateinit var sharedManager: SharedManager
    /**
     * Set only from the launch intent. When the extra is absent, getLongExtra returns its default
     * of 0 rather than null.
     */
    var categoryId: Long? = null
    /**
     * Passed into every sendMessage call and into ChatContent. It defaults to false when the extra
     * is missing.
     */
    var isCategory = false

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @ExperimentalComposeApi
    @ExperimentalPermissionsApi
    @OptIn(ExperimentalAnimationApi::class)
    @ExperimentalMaterialApi
    @ExperimentalLayoutApi
    @ExperimentalFoundationApi
    @ExperimentalComposeUiApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var textMsg = intent?.getStringExtra("text_msg")
        // getLongExtra yields a non-null Long, so this is 0 whenever no category_id was supplied.
        categoryId = intent?.getLongExtra("category_id", 0)
        Log.d("TAG", "CategId: " + categoryId)
        isCategory = intent.getBooleanExtra("is_category", false)
        // Local counter of denied voice clicks in this onCreate run. It starts at 0 on every
        // creation of the activity, and the persisted value lives in dataViewModel.
        var counts = 0
        // This holds whenever the intent exists, so messages for category 0 are requested even
        // without the extra.
        if (categoryId!=null) {
            chatViewModel.getCategoryChatMessages(categoryId!!)
        }
        setContent {
            AIChatBotTheme {
                // Holds the view model's isEmpty state. Its value feeds ChatContent as isSpeak and
                // is set to false once the starting text has been handled.
                val isResponse = rememberSaveable { chatViewModel.isEmpty }
                val error = chatViewModel.errorMessage.collectAsState(initial = null)
                val isLoading = chatViewModel.isLoading.collectAsState(initial = false)
                val messages = remember { chatViewModel.chatMessags }
                val remainingRequests = chatViewModel.remainingRequests.collectAsState()
                if (textMsg != null) {
                    // Keyed on Unit, so it runs once when this composition starts, not on every
                    // recomposition.
                    LaunchedEffect(Unit) {
                        // Resets premium users to 2 requests before the check below.
                        if (sharedManager.hasPremium)
                            chatViewModel.setRemainingRequests(2)

                        // With no requests left, the text is only shown as a user message and is
                        // not sent. Otherwise it is sent after a 500 ms delay.
                        if (remainingRequests.value <= 0) {
                            chatViewModel.chatMessags.add(ChatMessage(content = textMsg, role = "user"))
                            isResponse.value = false
                        } else {
                            delay(500)
                            onSend(textMsg!!)
                            isResponse.value = false
                            // Clears the captured text after it has been sent.
                            textMsg = ""
                        }
                    }
                }

                val audioPermission = rememberPermissionState(android.Manifest.permission.RECORD_AUDIO)
                val rememberVoiceRecognition = rememberLauncherForActivityResult(
                    SpeechRecognizerContract(),
                ) { text ->
                    if (text!=null) {
                        // Only the first recognition result is used, and it replaces the input
                        // text.
                        chatViewModel.changeTextValue(text[0])
                    }
                }

                ChatContent(
                    onBackClick = {
                        onBackPressedDispatcher.onBackPressed()
                        finish()
                    },
                    onVoiceClick = {
                        when (audioPermission.status) {
                            // With permission, the speech recognizer launches directly.
                            PermissionStatus.Granted -> {
                                rememberVoiceRecognition.launch(Unit)

                            }
                            is PermissionStatus.Denied -> {
                                // Each denied click bumps the counter, saves it and reads the
                                // stored count back. For example, the first denial gives 1 and
                                // re-requests the permission, while the second gives 2 and shows
                                // the permission dialog instead.
                                counts++
                                dataViewModel.saveCounts(counts)
                                val counts = dataViewModel.getCounts()
                                if (counts!! >= 2) {
                                    viewModel.showPermissionDialog.value = true
                                }
                                else
                                    audioPermission.launchPermissionRequest()
                            }
                        }
                    }, handlePurchase = this::handlePurchase,
                    onShakeClick = {
                        viewModel.showMessageDialog.value = true
                    },
                    onSend = this::onSend,
                    onVoiceSend = this::onVoiceSend,
                    isSpeak = isResponse.value,
                    hasPremium = admobManager.isPremiumAvailable(),
                    messages = messages,
                    isLoading = isLoading.value,
                    viewModel = chatViewModel,
                    errorMessage = error.value,
                    onMenuItemClick = this::onMenuItemClick,
                    remainingRequests = remainingRequests.value,
                    categoryId = categoryId,
                    isCategory = isCategory
                )
                // Composed on every pass, independent of the chat content above.
                ShowPermissionDialog()

                // The Watch button shows a rewarded ad. On success it hides the dialog and grants
                // more requests, and on failure it falls back to the purchase flow.
                if (viewModel.showMessageDialog.value) {
                    MessageDialog(onClickClose = {
                        viewModel.showMessageDialog.value = false
                    }, onClickPremium = {
                        viewModel.showMessageDialog.value = false
                        handlePurchase()
                    }, onClickWatch = {
                        admobManager.showRewardedAd(
                            this@ChatActivity,
                            onSuccess = {
                                viewModel.showMessageDialog.value = false
                                chatViewModel.increaseRemainingRequests()
                            },
                            onFailure = {
                                handlePurchase()
                            }
                        )
                    })
                }
            }
        }
        // These run after setContent. The rewarded ad is loaded here so the dialog's Watch button
        // has an ad to show.
        chatViewModel.setLifecycleOwner(this)
        admobManager.loadRewardedAd(this)
        askPermissionForPush(sharedManager)
    }

    /**
     * For premium users, the request count is reset to 2 before every send, so it never runs out
     * for them.
     */
    fun onSend(message: String) {
        if (sharedManager.hasPremium)
            chatViewModel.setRemainingRequests(2)
        chatViewModel.sendMessage(text = message, isCategory = isCategory)

    }

    /**
     * Behaves identically to onSend for voice-originated text.
     */
    fun onVoiceSend(message: String) {
        if (sharedManager.hasPremium)
            chatViewModel.setRemainingRequests(2)
        chatViewModel.sendMessage(text = message, isCategory = isCategory)
    }

    /**
     * Handles only the copy and share entries. Any other menu item is ignored.
     */
    fun onMenuItemClick(item: DropDownItem, message: ChatMessage) {
        when (item.textRes) {
            R.string.copy_str -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Puts the message text on the clipboard as plain text under the label Copied.
                val clip = ClipData.newPlainText("Copied", message.content)
                clipboard.setPrimaryClip(clip)
            }

            R.string.share_str -> {
                val send = Intent(Intent.ACTION_SEND)
                send.putExtra(Intent.EXTRA_TEXT, message.content)
                send.type = "text/plain"
                // Wraps the send intent in a chooser so the user can pick the target app each
                // time.
                startActivity(Intent.createChooser(send, "Share Via"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume event to the view model on every return to this screen.
        chatViewModel.onResume()
    }
}
