/*
 * Hosts the main Compose screen and routes its clicks to the chat screens, the voice recognizer
 * and the in-app update flow. onCreate creates the update manager, registers the result launcher
 * and starts an update check, then builds the UI, whose callbacks point at this class's private
 * methods. Every navigation callback except onVoiceSend starts its activity inside the callback
 * given to admobManager.showInterstitial. sendDataToChat and passCategory share the one Intent in
 * intents: each adds extras, starts ChatActivity and strips those extras again. Dialog visibility
 * lives in viewModel state that both the composables and the back and rate handlers read and
 * write.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatCategory
import com.midarex.chat.gpt.bot.assistant.ai.model.MainItem
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.SpeechRecognizerContract
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatTaskActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.bottombar.BottomNavViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.dialog.RateUsDialog
import com.midarex.chat.gpt.bot.assistant.ai.ui.dialog.exit.ExitDialog
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var sharedManager: SharedManager

    /**
     * Created in onCreate and used by checkForUpdates, onResume and onDestroy; checkForUpdates
     * dereferences it with !!, so it must run after that assignment.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private val bottomNavViewModel: BottomNavViewModel by viewModels()

    /**
     * Runs completeUpdateAfterDelay only once a download reaches DOWNLOADED. It is registered in
     * onCreate and unregistered in onDestroy, so it reports state changes only while this activity
     * exists.
     */
    private val installStateUpdatedListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                completeUpdateAfterDelay()
            }
        }
    /**
     * Set in onCreate and passed with !! to startUpdateFlowForResult, so requestUpdate depends on
     * onCreate having run first.
     */
    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Reused for every ChatActivity launch from sendDataToChat and passCategory; set before
     * setContent, so it exists before any click can reach those methods.
     */
    private var intents: Intent? = null


    override fun onBackPressed() {
        // If the user lacks premium, the first back press only opens the exit dialog. A second
        // press while the dialog is showing finishes the activity. With premium, back finishes at
        // once.
        if (!sharedManager.hasPremium && !viewModel.showExitDialog.value) {
            viewModel.showExitDialog.value = true
        } else {
            finish()
        }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appUpdateManager = AppUpdateManagerFactory.create(this)

        appUpdateManager?.registerListener(installStateUpdatedListener)

        // Registered here, before the activity starts, because androidx launchers must be
        // registered before the lifecycle reaches STARTED; checkForUpdates on the next line needs
        // it.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            result.resultCode
        }
        checkForUpdates()
        intents = Intent(this, ChatActivity::class.java)
        setContent {
            AIChatBotTheme {
                val remainingRequests = chatViewModel.remainingRequests.collectAsState()
                // The initial empty list lets the screen compose before the flow's first emission.
                val chatCategories = chatViewModel.chatCategories.collectAsState(initial = emptyList())
                val permissionState =
                    rememberPermissionState(permission = Manifest.permission.RECORD_AUDIO)

                SideEffect {
                    Log.d("TAGS", "onCreate: ${permissionState.status}")
                }

                // count is remembered, so it counts the denials on this screen across
                // recompositions. The saved value in dataViewModel, not this local, decides when
                // the dialog appears.
                var count by remember { mutableIntStateOf(0) }
                // A non-null result puts its first entry into the chat text through
                // changeTextValue; a null result changes nothing.
                val launcher = rememberLauncherForActivityResult(SpeechRecognizerContract()) { result ->
                    result?.let {
                        chatViewModel.changeTextValue(it[0])
                    }
                }

                MainContent(
                    bottomNavViewModel = bottomNavViewModel,
                    onClickPrem = ::handlePurchase,
                    remainingRequests = remainingRequests.value,
                    onClickMic = {
                        val status = permissionState.status
                        if (status == PermissionStatus.Granted) {
                            launcher.launch(Unit)
                        } else if (status is PermissionStatus.Denied) {
                            count++
                            dataViewModel.saveCounts(count)

                            if (dataViewModel.getCounts()!! >= 2) {
                                viewModel.showPermissionDialog.value = true
                            } else {
                                permissionState.launchPermissionRequest()
                            }
                        }
                    },
                    viewModel = chatViewModel,
                    isPremium = admobManager.isPremiumAvailable(),
                    onClickToChatSend = ::onSend,
                    onClickVoiceToChatSend = ::onVoiceSend,
                    onItemClick = ::onItemClick,
                    onTaskItemClick = ::onTaskClick,
                    onClickMsg = {
                        admobManager.showInterstitial(this) {
                            startActivity(Intent(this, ChatActivity::class.java))
                        }
                    },
                    itemsData = chatCategories.value,
                    onClickDelete = ::deleteHistory,
                    onClickSettings = ::handleSetting,
                    onCategClick = ::passCategory
                )

                ShowPermissionDialog()

                if (viewModel.showExitDialog.value) {
                    // Yes calls finishAffinity, which closes this task's activities. No only
                    // clears the flag, so the next back press shows the dialog again.
                    ExitDialog(
                        nativeAd = viewModel.exitDialogNativeAd.value,
                        onClickYes = { finishAffinity() },
                        onClickNo = { viewModel.showExitDialog.value = false }
                    )
                }
                if (viewModel.showRateUsDialog.value) {
                    // The remembered object is viewModel.rateValue itself. onClickRate therefore
                    // writes the star choice where onAcceptRateUs reads it.
                    val rating = remember { viewModel.rateValue }
                    RateUsDialog(
                        rate = rating.value,
                        onClickRate = { rating.value = it },
                        onAccept = ::onAcceptRateUs,
                        onDismiss = ::onDismissRateUs
                    )
                }
            }
        }

        chatViewModel.setLifecycleOwner(this)
        // The loaded ad is stored in viewModel.exitDialogNativeAd, the value handed to ExitDialog
        // above.
        admobManager.loadNativeAd({ nativeAd ->
            viewModel.exitDialogNativeAd.value = nativeAd
        })

        // Only the exact values 3 or 6 open the rate-us dialog. A count of 4, 7 or any other value
        // leaves it hidden.
        if (dataViewModel.count == 3 || dataViewModel.count == 6) {
            viewModel.showRateUsDialog.value = true
        }
    }

    private fun checkForUpdates() {
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        // Starts a flow only when an update is available and Play allows the IMMEDIATE type; a
        // flexible-only update, or none, does nothing here.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    requestUpdate(appUpdateInfo)
                }
            }
        }
    }

    private fun requestUpdate(appUpdateInfo: AppUpdateInfo) {
        appUpdateManager!!.startUpdateFlowForResult(
            appUpdateInfo,
            activityResultLauncher!!, //an activity result launcher registered via registerForActivityResult
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                .build()
        )
    }


    /**
     * Completes a downloaded update after a short delay.
     */
    private fun completeUpdateAfterDelay() {
        // Runs in lifecycleScope, so the 3000 ms wait and completeUpdate are dropped if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(3000)
            appUpdateManager?.completeUpdate()
        }
    }


    private fun onSend(msg: String) {
        // Typed messages go through the interstitial first; onVoiceSend below skips it and calls
        // sendDataToChat directly.
        admobManager.showInterstitial(this@MainActivity) {
            sendDataToChat(msg)
        }
    }

    private fun onVoiceSend(msg: String) {
        sendDataToChat(msg)
    }

    private fun deleteHistory(category: ChatCategory) {
        chatViewModel.deleteChatCategory(category)
    }

    private fun sendDataToChat(msg: String) {
        // is_category false tells the chat screen this is a text launch. The extras are removed
        // right after startActivity so the shared intent carries none of them into a later
        // passCategory launch, which sets is_category but never is_main.
        intents?.putExtra("text_msg", msg)
        intents?.putExtra("is_main", true)
        intents?.putExtra("is_category", false)
        startActivity(intents)
        intents?.removeExtra("text_msg")
        intents?.removeExtra("is_main")
        intents?.removeExtra("is_category")
    }

    private fun passCategory(categoryId: Long) {
        admobManager.showInterstitial(this@MainActivity) {
            // Reuses the shared intent with only category_id and is_category true. It then removes
            // both so a later sendDataToChat starts without a stale category_id.
            intents?.putExtra("category_id", categoryId)
            intents?.putExtra("is_category", true)
            startActivity(intents)
            intents?.removeExtra("category_id")
            intents?.removeExtra("is_category")
        }
    }

    private fun onItemClick(item: MainItem) {
        // Id 100 opens an empty ChatActivity with is_category false and no message. Every other
        // item sends its text as if typed, through sendDataToChat.
        if (item.id == 100) {
            admobManager.showInterstitial(this@MainActivity) {
                val intent = Intent(this@MainActivity, ChatActivity::class.java)
                intent.putExtra("is_category", false)
                startActivity(intent)
            }
        } else {
            admobManager.showInterstitial(this@MainActivity) {
                sendDataToChat(item.text)
            }
        }

    }

    private fun onTaskClick(taskItem: TaskItem) {
        admobManager.showInterstitial(this@MainActivity) {
            val intent = Intent(this@MainActivity, ChatTaskActivity::class.java)
            // The putExtra overload accepting TaskItem exists only for Parcelable or Serializable
            // values, so TaskItem must be one of these for this call to compile.
            intent.putExtra("task_extra", taskItem)
            startActivity(intent)
        }
    }


    override fun onResume() {
        super.onResume()
        chatViewModel.onResume()
        // Catches an update already in DOWNLOADED state when the activity resumes, which the
        // listener would not report again.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                completeUpdateAfterDelay()
            }
        }

    }

    private fun onAcceptRateUs() {
        // Values 0 and -1 swap with each other and keep the dialog open. Any other value closes
        // it: for example, 4 or 5 opens this app's store page, while 1 to 3 opens the mail
        // chooser.
        if (viewModel.rateValue.value == 0) {
            viewModel.rateValue.value = -1
        } else if (viewModel.rateValue.value == -1) {
            viewModel.rateValue.value = 0
        } else {
            if (viewModel.rateValue.value > 3) {
                openLink(
                    "https://play.google.com/store/apps/details?id=$packageName"
                )
            } else {
                sendToMail()
            }
            viewModel.rateValue.value = 0
            viewModel.showRateUsDialog.value = false
        }
    }

    private fun onDismissRateUs() {
        // Resets the rating so the next time the dialog opens it starts from 0.
        viewModel.rateValue.value = 0
        viewModel.showRateUsDialog.value = false
    }

    private fun sendToMail() {
        // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mailto links, and
        // the subject and body extras prefill the message.
        val intent = Intent(Intent.ACTION_SENDTO,
            Uri.fromParts(
                "mailto", "feedback@mailbox.example", null
            )
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "AI Chat")
        intent.putExtra(Intent.EXTRA_TEXT, "Body")
        startActivity(Intent.createChooser(intent, "Send email..."))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerListener call in onCreate, so the listener stops reporting once
        // the activity is gone.
        appUpdateManager?.unregisterListener(installStateUpdatedListener)
    }
}
