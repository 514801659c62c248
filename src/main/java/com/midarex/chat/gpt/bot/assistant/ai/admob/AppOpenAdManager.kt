/*
 * Starts an app-open ad load that finishes later and keeps the loaded ad in appOpenAd.
 * AppOpenAd.load returns at once. The result arrives through the callback, which stores the ad on
 * success and only logs on failure, leaving any earlier ad in place.
 */
package com.midarex.chat.gpt.bot.assistant.ai.admob

import android.content.Context
import android.util.Log
import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import javax.inject.Inject

/**
 * Loads an app-open ad and keeps it. When premiumManager.isAvailable is true, fetchAds returns at
 * once without loading anything.
 */
class AppOpenAdManager @Inject constructor(
    private val context: Context,
    private val premiumManager: PremiumManager
) {

    private var appOpenAd: AppOpenAd? = null

    private fun getAppOpenAdId(): String {
        return "YOUR_APP_OPEN_AD_UNIT_ID"
    }

    fun fetchAds() {
        if (premiumManager.isAvailable) return
        // Each call starts a fresh load, and a later success overwrites the ad kept from an
        // earlier one.
        AppOpenAd.load(
            context,
            getAppOpenAdId(),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("RRR", "onAppOpenAdFailedToLoad: $loadAdError")
                }
            },
        )
    }
}
