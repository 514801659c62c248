/*
 * Shows the launch splash screen, bumps a stored open count and decides where to navigate next.
 * Online users without premium go through the User Messaging Platform consent flow. When ads may
 * be requested, the Mobile Ads SDK starts and navigation waits for an interstitial to close. Every
 * other path posts a short delayed jump. All navigation is a Runnable kept in myRunnable and
 * posted on a main-looper Handler, which onPause, onResume and onDestroy save, repost and clear.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.HandlerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.midarex.chat.gpt.bot.assistant.ai.App
import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager
import com.midarex.chat.gpt.bot.assistant.ai.admob.AppOpenAdManager
import com.midarex.chat.gpt.bot.assistant.ai.datastore.DataViewModel
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base.MainViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main.MainActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.SliderActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var premiumManager: PremiumManager
    @Inject
    lateinit var admobManager: AdmobManager
    @Inject
    lateinit var sharedManager: SharedManager



    lateinit var openAdManager: AppOpenAdManager
    /**
     * Assigned in onCreate before anything else uses it, so every later handler!! relies on
     * onCreate having run.
     */
    var handler: Handler? = null
    var myRunnable: Runnable? = null
    private var pausedRunnable: Runnable? = null
    private var consentInformation: ConsentInformation? = null


    private val viewModel: MainViewModel by viewModels()
    private val dataViewModel: DataViewModel by viewModels()
    /**
     * Lets SDK setup and the ad runnable be created once, even though both the synchronous consent
     * check and the consent callbacks call initializeMobileAdsSdk.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val splashScreen = installSplashScreen()
        // The system splash stays up while this lambda returns true, so it hides the Compose
        // content until the view model finishes loading.
        splashScreen.setKeepOnScreenCondition {
            viewModel.isLoading.value
        }



        handler = Handler(Looper.getMainLooper())

        setContent {
            themedSplashContent()
        }

        // Runs on every onCreate, including recreation after a configuration change, so the count
        // can grow by more than one per launch.
        dataViewModel.saveCount(dataViewModel.count + 1)

        // The offline or premium path skips consent and ads and always opens MainActivity after
        // 500 ms.
        if(hasInternet(this) && !sharedManager.hasPremium){
            requestConsentForm()
        }else{
            myRunnable = Runnable {
                openMain()
            }
            handler!!.postDelayed(myRunnable!!, 500)
        }
    }

    private fun requestConsentForm() {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation?.requestConsentInfoUpdate(this, params,
            { // Consent info update success.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError -> // Consent gathering complete.
                    formError?.let {
                        Log.d(
                            "SplashScreen",
                            java.lang.String.format("%s: %s", it.errorCode, it.message)
                        )
                    }
                    // When ads may be requested, navigation waits for the interstitial; otherwise
                    // it routes on premium state without an ad.
                    if (consentInformation?.canRequestAds()!!) {
                        initializeMobileAdsSdk()
                        // myRunnable is the ad runnable built by initializeMobileAdsSdk, either
                        // just now or by the earlier synchronous call, so this fires the
                        // interstitial 4500 ms later.
                        handler!!.postDelayed(myRunnable!!, 4500)
                    } else {
                        myRunnable = Runnable {
                            if (sharedManager.hasPremium) openMain() else openSlider()
                        }
                        handler!!.postDelayed(myRunnable!!, 500)
                    }
                }
            }, {
                // Consent info update failure.
                Log.d("SplashScreen", java.lang.String.format("%s: %s", it.errorCode, it.message))
                // Consent update failure still starts ads and posts the ad runnable, same as the
                // success-with-ads path.
                initializeMobileAdsSdk()
                handler!!.postDelayed(myRunnable!!, 4500)
            })
        // Consent has already been gathered.

        if (consentInformation?.canRequestAds()!!) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value. The first call sees false and proceeds, and every
        // later call returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this@SplashActivity)


        admobManager.refreshInterstitial()

        openAdManager =  AppOpenAdManager(App.instance, premiumManager)

        // Only replaces myRunnable and does not post it. The callers post it with their own delay.
        myRunnable = Runnable {
            openAdManager.fetchAds()
            // Navigation happens in the showInterstitial callback, so the splash stays until that
            // callback runs: MainActivity for premium, SliderActivity otherwise.
            admobManager.showInterstitial(this) {
                if(sharedManager.hasPremium){
                    openMain()
                }else{
                    openSlider()
                }

            }
        }
    }

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. A null
     * network or null capabilities gives false.
     */
    fun hasInternet(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }

      private fun openMain() {

        // start Main Activity
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

      private fun openSlider() {

        // start Slider Activity
        val intent = Intent(this@SplashActivity, SliderActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Clearing all callbacks drops any pending navigation runnable when the activity pauses;
        // onResume posts it again.
        pausedRunnable = myRunnable?.takeIf { HandlerCompat.hasCallbacks(handler!!, it) }
        handler!!.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Reposts with a fixed 500 ms whatever delay was left. For example, a 4500 ms ad runnable
        // paused after 1 s fires 500 ms after resume.
        pausedRunnable?.let { handler!!.postDelayed(it, 500) }
        pausedRunnable = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued navigation so it cannot start an activity after this one is destroyed.
        handler!!.removeCallbacksAndMessages(null)
    }
}
