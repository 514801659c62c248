/*
 * Sets up app-wide state once, when the process starts. It records the device language the first
 * time only, builds `systemLocale` from that stored code, and applies the locale to the
 * application context. It then starts the subscription check, whose result is written to
 * `sharedManager.hasPremium`, and initializes Firebase with Play Integrity App Check. The class
 * also holds a static `instance`, the billing client and the `canShowOpenAd` flag that
 * `AdmobManager` sets around full-screen ads.
 */
package com.midarex.chat.gpt.bot.assistant.ai

import android.app.Activity
import android.content.Context
import android.view.View.LAYOUT_DIRECTION_RTL
import androidx.core.text.TextUtilsCompat
import com.midarex.chat.gpt.bot.assistant.ai.db.LanguageDB
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager
import com.midarex.chat.gpt.bot.assistant.ai.utils.checkSubscribe
import com.android.billingclient.api.BillingClient
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.initialize
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject

@HiltAndroidApp
class App: Hilt_App() {

    @Inject
    lateinit var sharedManager: SharedManager

    @Inject
    lateinit var langDB: LanguageDB

    @Inject
    lateinit var premiumManager: PremiumManager

    companion object {
        /**
         * Assigned at the start of onCreate; reading it before that throws, because it is
         * lateinit.
         */
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this@App
        // Runs only while the stored code is empty, so later launches keep the first captured
        // language even if the device language changes; an empty locale list stores "en".
        if (sharedManager.systemLanguageCode.isEmpty()) {
            sharedManager.systemLanguageCode = resources.configuration.locales.let {
                if (it.isEmpty) "en"
                else it.get(0).language
            }
        }
        // Must run before refreshLocale, which reads systemLocale; the lateinit field would throw
        // if it were still unset.
        systemLocale = Locale(sharedManager.languagesList.getActiveCode(sharedManager.systemLanguageCode))
        // applicationContext is its own application context, so refreshLocale updates only one
        // configuration here.
        refreshLocale(applicationContext, true)

        // billingClient may still be null at this point; the callback stores whatever client
        // checkSubscribe hands back.
        checkSubscribe(billingClient = billingClient,
            onUpdateBillingClient = { billingClient = it }, onSubscribeChanged = {
                      sharedManager.hasPremium = it
            }
        )
        // Firebase must be initialized before App Check can install its provider factory.
        Firebase.initialize(this@App)
        Firebase.appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance(),
        )
    }

    private fun refreshLocale(context: Context, refreshAppContext: Boolean) {
        // An Arabic default locale is forced to Arabic, whatever the chosen language. Every other
        // default locale, right-to-left ones included, uses systemLocale.
        val loc = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()).let {direction ->
            if (direction == LAYOUT_DIRECTION_RTL) Locale.getDefault().language
            else null
        }.let {code ->
            if (code == "ar") Locale("ar")
            else systemLocale
        }
        updateLocale(context, loc)
        val appContext = context.applicationContext
        // Skips a second identical update when the given context is already the application
        // context.
        if (context != appContext)
            updateLocale(appContext, loc)
    }

    lateinit var systemLocale: Locale

    /**
     * Mutates the context's existing Configuration and pushes it back into its Resources, so
     * resources resolved afterwards use the new locale.
     */
    fun updateLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        // Uses the locale just set, so the direction follows it; for example, Locale("ar") gives
        // right-to-left.
        config.setLayoutDirection(config.locale)
        context.resources.updateConfiguration(config, resources.displayMetrics)
    }

    var billingClient: BillingClient? = null

    private var currentActivity: Activity? = null
    /**
     * AdmobManager sets this to false while an interstitial is on screen, and back to true when it
     * is dismissed or fails to show.
     */
    var canShowOpenAd = false

}
