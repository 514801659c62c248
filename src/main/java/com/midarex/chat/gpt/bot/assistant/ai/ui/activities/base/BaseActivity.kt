/*
 * Hilt-injected base activity that bundles view models, an ad manager, navigation helpers and
 * permission handling. MainViewModel's showPermissionDialog flag drives the dialog:
 * ShowPermissionDialog composes it while the flag is true, both of its actions clear the flag, and
 * navigateToAppSettings also opens the system app-details screen. handleMain and handleHistory
 * finish the current activity after launching; the other handlers keep it on the back stack.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager
import com.midarex.chat.gpt.bot.assistant.ai.datastore.DataViewModel
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.history.content.HistoryActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main.MainActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.PremiumActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.PurchaseActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.dialog.PermissionDialog
import com.midarex.chat.gpt.bot.assistant.ai.ui.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var admobManager: AdmobManager

    /**
     * Each view model is created lazily on first access and scoped to this activity instance.
     */
    val chatViewModel by viewModels<ChatViewModel>()

    val dataViewModel by viewModels<DataViewModel>()

    val viewModel by viewModels<MainViewModel>()

    /**
     * Must be called from a composition; it renders nothing while the flag is false.
     */
    @Composable
    fun ShowPermissionDialog() {
        if (viewModel.showPermissionDialog.value) {
            PermissionDialog(
                { navigateToAppSettings() },
                { viewModel.showPermissionDialog.value = false }
            )
        }
    }

    // Scripts written right to left get a larger font scale
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Matching uses startsWith on the language code, so every other language falls through to
        // a scale of 0.97.
        for (lang in arrayOf("ar", "fa", "iw", "ps", "ur")) {
            if (locale.language.startsWith(lang)) {
                configuration.fontScale = 1.22f
                return context.createConfigurationContext(configuration)
            }
        }
        configuration.fontScale = 0.97f
        return context.createConfigurationContext(configuration)
    }

    protected fun logi(method: String, msg: String) {
        // localClassName omits the package prefix, so each subclass logs under its own short tag.
        Log.i(localClassName, "$method: $msg")
    }

    fun handlePremium() {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    fun handlePurchase() {
        startActivity(Intent(this, PurchaseActivity::class.java))
    }

    fun handleSetting() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    fun handleMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    fun handleHistory() {
        startActivity(Intent(this, HistoryActivity::class.java))
        finish()
    }

    fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, link.toUri())
        startActivity(intent)
    }

    fun navigateToAppSettings() {
        // The flag is cleared first so the dialog is gone when the user returns from settings.
        viewModel.showPermissionDialog.value = false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    fun askPermissionForPush(manager: SharedManager) {
        val version = "2.1"
        val code = 777
        val permission = Manifest.permission.POST_NOTIFICATIONS
        // The request is made once per version string. Below API 33 there is no runtime
        // notification permission, so lastVersion is never stored and the check repeats on each
        // call.
        if (manager.lastVersion != version) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, arrayOf(permission), code)
                manager.lastVersion = version
            }
        }
    }

    fun <T : Serializable> getSerializable(
        activity: Activity,
        name: String,
        clazz: Class<T>
    ): T {
        // The class-checked overload exists from API 33, where a missing extra throws through !!.
        // Older versions cast the untyped result to T.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity.intent.getSerializableExtra(name, clazz)!!
        else activity.intent.getSerializableExtra(name) as T
    }

}
