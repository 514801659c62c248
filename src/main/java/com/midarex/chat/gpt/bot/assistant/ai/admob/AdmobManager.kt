package com.midarex.chat.gpt.bot.assistant.ai.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import com.midarex.chat.gpt.bot.assistant.ai.App
import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import javax.inject.Inject

/**
 * Loads and shows interstitial, native and rewarded ads. When premiumManager.isAvailable is true,
 * each call returns at once and reports success or null without loading anything.
 */
class AdmobManager @Inject constructor(
    private val context: Context,
    private val premiumManager: PremiumManager
) {

    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private var isLoadedInterstitial: Boolean = false
    private var lastNativeAd: NativeAd? = null

    private val adRequest: AdRequest by lazy {
        AdRequest.Builder().build()
    }

    private val isAvailable get() = premiumManager.isAvailable

    private fun getNativeAdId(): String {
        return "YOUR_NATIVE_AD_UNIT_ID"
    }

    private fun getInterstitialAdId(): String {
        return ""
    }

    private fun getBannerAdId(): String {
        return "YOUR_BANNER_AD_UNIT_ID"
    }

    fun refreshInterstitial() {
        // Premium users never trigger an interstitial load.
        if (isAvailable) return
        isLoadedInterstitial = false
        interstitialAd = null
        requestInterstitial()
    }

    private fun requestInterstitial() {
        // This guard only stops a second load after an ad has arrived. refreshInterstitial clears
        // interstitialAd first, so calls made while a load is still pending each start another
        // request.
        if (interstitialAd != null) return
        InterstitialAd.load(
            context,
            getInterstitialAdId(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoadedInterstitial = false
                    Log.d("RRR", "onAdFailedToLoad: $adError")
                }

                override fun onAdLoaded(interstitial: InterstitialAd) {
                    isLoadedInterstitial = true
                    interstitialAd = interstitial
                }
            },
        )

    }

    private lateinit var lastActivity: Activity

    fun showInterstitial(
        activity: Activity,
        onComplete: ((Boolean) -> Unit)? = null,
    ) {
        if (isAvailable) {
            onComplete?.invoke(true)
            return
        }
        // The callback is attached before show so the dismiss and fail events reach this call's
        // onComplete. While an ad is on screen canShowOpenAd is false, and it is set back to true
        // when the ad closes or fails.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                refreshInterstitial()
                onComplete?.invoke(true)
                (activity.application as App).canShowOpenAd = true
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                refreshInterstitial()
                onComplete?.invoke(false)
                (activity.application as App).canShowOpenAd = true
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                (activity.application as App).canShowOpenAd = false
            }

        }
        // With no loaded ad, onComplete(false) is reported right away and a new load starts for
        // the next call.
        if (isLoadedInterstitial) {
            interstitialAd?.show(activity)
        } else {
            refreshInterstitial()
            onComplete?.invoke(false)
        }
    }

    fun showInterstitialOnClickEvent(
        activity: Activity,
        onComplete: ((Boolean) -> Unit)? = null,
    ) {
        showInterstitial(activity, onComplete)
    }

    private lateinit var adLoader: AdLoader

    fun loadNativeAd(
        onAdLoaded: (nativeAd: NativeAd?) -> Unit,
        firstAdHeadline: String = ""
    ) {
        if (premiumManager.isAvailable) {
            onAdLoaded(null); return
        }
        adLoader = AdLoader.Builder(context, getNativeAdId())
            .forNativeAd { nativeAd ->
                // Same ad as the one already shown: request another one
                if (firstAdHeadline == nativeAd.headline)
                    adLoader.loadAd(AdRequest.Builder().build())
                else
                    onAdLoaded(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onAdLoaded(null)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .build(),
            )
            .build()

        // Every call replaces adLoader. The retry inside forNativeAd reads the property, so an
        // overlapping call redirects a pending retry to the newer loader.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun loadRewardedAd(context: Context): Unit {
        if (premiumManager.isAvailable) {
            return
        }
        val adRequest: AdRequest = AdRequest.Builder().build()

        RewardedAd.load(
            context,
            "YOUR_REWARDED_AD_UNIT_ID",
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedAd = null
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }
            },
        )
    }

    fun showRewardedAd(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (premiumManager.isAvailable) {
            onSuccess()
            return
        }
        if (rewardedAd != null) {
            // reward is set only by the earn-reward callback. Closing the ad before the reward is
            // earned leads to onFailure.
            var reward = false
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(e: AdError) {
                    rewardedAd = null
                    onFailure()
                }

                override fun onAdDismissedFullScreenContent() {
                    // A shown rewarded ad cannot be reused, so it is cleared and the next one is
                    // preloaded before the result is reported.
                    rewardedAd = null
                    loadRewardedAd(context)
                    if (reward) onSuccess() else onFailure()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()

                }

            }
            rewardedAd?.show(activity) { rewardItem ->
                reward = true
            }
        } else {
            // With no ad ready, onFailure runs at once and a load starts for the next attempt.
            loadRewardedAd(context)
            onFailure()
        }
    }

    fun isPremiumAvailable(): Boolean {
        return premiumManager.isAvailable
    }
}
