/*
 * Loads and shows AdMob interstitial, rewarded and native ads, and provides Compose wrappers for
 * banner and native ad layouts. Every AdmobManager method checks premiumManager.isAvailable first;
 * when it is true, nothing loads, and callers get success or a null ad. Interstitial and rewarded
 * ads are cached in fields that asynchronous load callbacks fill. Each show succeeds only if an
 * earlier load has finished, and each show clears the cache and starts the next load. The
 * composables either load their own ad or render one held in state, fill the inflated binding's
 * views, then ask the enclosing Compose host to lay out again.
 */
package com.midarex.chat.gpt.bot.assistant.ai.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.midarex.chat.gpt.bot.assistant.ai.App
import com.midarex.chat.gpt.bot.assistant.ai.databinding.ContentNativeAdBinding
import com.midarex.chat.gpt.bot.assistant.ai.databinding.ContentYellowNativeAdBinding
import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager
import com.midarex.chat.gpt.bot.assistant.ai.utils.connection.ConnectionState
import com.midarex.chat.gpt.bot.assistant.ai.utils.connection.connectivityState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import javax.inject.Inject

class AdmobManager @Inject constructor(
    private val context: Context,
    private val premiumManager: PremiumManager
) {

    /**
     * Set together with isLoadedInterstitial in onAdLoaded, and cleared together in
     * refreshInterstitial.
     */
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    private var isLoadedInterstitial: Boolean = false
    private var lastNativeAd: NativeAd? = null

    /**
     * Built once on first use and reused for every interstitial load; the other loads build a
     * fresh request each time.
     */
    private val adRequest: AdRequest by lazy {
        AdRequest.Builder().build()
    }

    /**
     * When true, ads are skipped everywhere in this class.
     */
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

    /**
     * Clears the cached ad so that requestInterstitial's null check lets a new load start; it runs
     * after every interstitial show or failure so the next one is ready.
     */
    fun refreshInterstitial() {
        if (isAvailable) return
        isLoadedInterstitial = false
        interstitialAd = null
        requestInterstitial()
    }

    private fun requestInterstitial() {
        // Only a finished load sets interstitialAd, so a load still in flight does not block
        // another; the last one to arrive stays cached.
        if (interstitialAd != null) return
        InterstitialAd.load(
            context,
            getInterstitialAdId(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // There is no retry here; the ad stays null until the next showInterstitial or
                // refreshInterstitial starts another load.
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

    /**
     * onComplete gets true when the ad was closed, or skipped for premium, and false when no ad
     * was loaded or it failed to show. In the not-loaded case it reports false at once and starts
     * a load, so the caller can go on without waiting.
     */
    fun showInterstitial(
        activity: Activity,
        onComplete: ((Boolean) -> Unit)? = null,
    ) {
        if (isAvailable) {
            onComplete?.invoke(true)
            return
        }
        // The callback is attached before show so that dismissal and failure reach onComplete;
        // when no ad is cached, nothing is attached.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Starts loading the next interstitial before the caller's continuation runs.
                refreshInterstitial()
                onComplete?.invoke(true)
                (activity.application as App).canShowOpenAd = true
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                refreshInterstitial()
                onComplete?.invoke(false)
                (activity.application as App).canShowOpenAd = true
            }

            // Keeps canShowOpenAd false from the moment the ad appears until it is dismissed or
            // fails.
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                (activity.application as App).canShowOpenAd = false
            }

        }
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

    /**
     * onAdLoaded gets null for premium users or when the load fails. The retry passes no headline,
     * so it uses the default "". That default matches only an ad whose headline is "", never one
     * whose headline is null.
     */
    fun loadNativeAd(
        onAdLoaded: (nativeAd: NativeAd?) -> Unit,
        firstAdHeadline: String = ""
    ) {
        if (premiumManager.isAvailable) {
            onAdLoaded(null); return
        }
        adLoader = AdLoader.Builder(context, getNativeAdId())
            .forNativeAd { nativeAd ->
                // Same ad as the one already shown: drop it and request another one for this caller,
                // which takes whatever ad comes next
                if (firstAdHeadline == nativeAd.headline) {
                    // The rejected ad is destroyed because it is never handed to the caller.
                    nativeAd.destroy()
                    loadNativeAd(onAdLoaded)
                } else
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

        // Every call replaces adLoader. The retry inside forNativeAd is a call of its own, so it
        // answers the caller that asked for it.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Caches the result in rewardedAd; a failed load clears the cache, so the next showRewardedAd
     * reports failure.
     */
    fun loadRewardedAd(context: Context) {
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

    /**
     * onSuccess runs only if the reward callback fired before dismissal. If the user closes the ad
     * early, reward stays false and onFailure runs, while a new ad starts loading.
     */
    fun showRewardedAd(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (premiumManager.isAvailable) {
            onSuccess()
            return
        }
        if (rewardedAd != null) {
            // Local to this call and captured by both the reward lambda and the dismissal
            // callback, which reads it after the ad closes.
            var reward = false
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                // A failed show clears the cache without reloading; the next call finds no ad,
                // starts a load and fails.
                override fun onAdFailedToShowFullScreenContent(e: AdError) {
                    rewardedAd = null
                    onFailure()
                }

                override fun onAdDismissedFullScreenContent() {
                    rewardedAd = null
                    // Reloads with the injected context, not the one the caller passed to
                    // loadRewardedAd.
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
            // Nothing cached: starts a load and reports failure now, so a later call can succeed.
            loadRewardedAd(context)
            onFailure()
        }
    }

    fun isPremiumAvailable(): Boolean {
        return premiumManager.isAvailable
    }
}

/**
 * The binding's update block builds a new AdLoader and requests an ad each time it runs, then
 * fills the inflated views when the ad arrives. Asset views are registered with the ad view first,
 * so the SDK knows which view is which asset.
 */
@Composable
fun NativeAdViews() {
    Log.e("RRR", "NativeAdView: sentRequest")

    AndroidViewBinding(ContentNativeAdBinding::inflate) {
        val adView = root

        adView.setMediaView(ivAdMedia)
        adView.setIconView(ivAdIcon)
        adView.setHeadlineView(tvAdTitle)
        adView.setCallToActionView(btnAdAction)

        val adLoader = AdLoader.Builder(adView.context, "ca-app-pub-0000000000000000/2222222222")
            .forNativeAd { nativeAd ->
                Log.e("RRR", "NativeAdView: receivedRequest")

                ivAdMedia.setMediaContent(nativeAd.mediaContent)
                ivAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                nativeAd.icon?.let {
                    ivAdIcon.setImageDrawable(it.drawable)
                }

                nativeAd.headline?.let {
                    tvAdTitle.text = it
                }

                nativeAd.callToAction?.let {
                    btnAdAction.text = it
                }

                // Registers the ad with the view only after its assets are filled in.
                adView.setNativeAd(nativeAd)

                // The ad content arrives asynchronously, after the host has measured, so the
                // Compose host is asked to lay out again.
                requestLayoutWithDelay(adView, 4000)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.e("RRR", "onFailedNativeAd: ${error.message}")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }
}

/**
 * Sizes an anchored adaptive banner for the current orientation from the screen width in dp; a 360
 * dp wide screen asks for a 360 dp banner. The factory runs once per view, so the ad is requested
 * once.
 */
@Composable
fun BannerAdView(modifier: Modifier) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.toFloat()

    AndroidView(
        modifier = modifier
            .fillMaxWidth(),
        factory = {
            AdView(it).apply {
                setAdSize(
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        it,
                        (screenWidth).toInt()
                    )
                )
                adUnitId = "ca-app-pub-0000000000000000/1111111111"
                loadAd(AdRequest.Builder().build())
            }
        }
    )
}

/**
 * adState must be non-null despite its default, because both uses apply !!. The loader is
 * remembered across recompositions, and each received ad is written into adState, which recomposes
 * this view and shows the layout.
 */
@Composable
fun NativeAdView(
    adState: MutableState<NativeAd>? = null
) {

    val context = LocalContext.current
    val adLoader = remember { createAdLoader(context, adState!!) }
    val connectivityState = connectivityState()
    val isConnected = connectivityState.value === ConnectionState.Available

    // Keyed on connectivity, so an ad is requested on entry when online and again each time the
    // connection comes back.
    LaunchedEffect(isConnected) {
        if (isConnected) loadAd(adLoader, adState!!)
    }

    if (adState?.value != null) {

        AndroidViewBinding(ContentNativeAdBinding::inflate) {
            val adView = root

            adView.setMediaView(ivAdMedia)
            adView.setIconView(ivAdIcon)
            adView.setHeadlineView(tvAdTitle)
            adView.setCallToActionView(btnAdAction)

            adState?.value?.let {
                // While offline the layout stays inflated, but its views are not refilled.
                if (isConnected) {
                    ivAdMedia.setMediaContent(it.mediaContent)
                    ivAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    ivAdIcon.setImageDrawable(it.icon?.drawable)
                    tvAdTitle.text = it.headline
                    btnAdAction.text = it.callToAction
                    adView.setNativeAd(it)

                    requestLayoutWithDelay(adView, 4000)
                }
            }
        }

    }

}

/**
 * Renders an ad the caller already holds in a fixed 210 dp block and loads nothing itself; when ad
 * is null, nothing is drawn.
 */
@Composable
fun YellowNativeAdView(modifier: Modifier, ad: NativeAd?) {
    if (ad != null) {
        AndroidViewBinding(
            ContentYellowNativeAdBinding::inflate,
            modifier = modifier
                .padding(bottom = 15.dp)
                .fillMaxWidth()
                .height(210.dp)
        ) {
            val adView = root

            adView.setMediaView(ivAdMedia)
            adView.setIconView(ivAdIcon)
            adView.setHeadlineView(tvAdTitle)
            adView.setCallToActionView(btnAdAction)
            ivAdMedia.setMediaContent(ad.mediaContent)
            ivAdMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            ad.icon?.let { ivAdIcon.setImageDrawable(it.drawable) }
            ad.headline?.let { tvAdTitle.text = it }
            ad.callToAction?.let { btnAdAction.text = it }
            adView.setNativeAd(ad)
        }
    }
}

/**
 * Every ad received replaces adState.value; failures are only logged, so the state keeps the
 * previous ad.
 */
private fun createAdLoader(context: Context, adState: MutableState<NativeAd>): AdLoader {
    return AdLoader.Builder(context, "ca-app-pub-0000000000000000/2222222222")
        .withNativeAdOptions(NativeAdOptions.Builder().build())
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("RRR", "onFailedNativeAd: ${error.message}")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        })
        .forNativeAd { resultNativeAd ->
            Log.e("RRR", "NativeAdView: receivedRequest")
            adState.value = resultNativeAd
        }
        .build()
}

private fun loadAd(adLoader: AdLoader, adState: MutableState<NativeAd>) {
    // Sends a fresh request on each call, and the loader's callback delivers the ad into state.
    adLoader.loadAd(AdRequest.Builder().build())
}

// Asks the enclosing AndroidComposeView to lay out again; retries once after the delay if it isn't attached yet.
fun requestLayoutWithDelay(androidView: View, delayMillis : Long) {
    // Posted so the lookup runs after the view has had a chance to attach. If no host is found
    // yet, it tries once more after delayMillis, then gives up.
    androidView.post {
        val viewParent = findAndroidComposeViewParent(androidView.parent)

        if (viewParent == null) {
            androidView.postDelayed(
                {
                    val viewParent = findAndroidComposeViewParent(androidView.parent)
                    if (viewParent != null) {
                        viewParent.requestLayout()
                    } else {
                        Log.i("TAG", "This should never happen")
                    }
                },
                delayMillis
            )
        } else {
            viewParent.requestLayout()
        }

    }
}

// Walks up the parent chain to the first AndroidComposeView, or null if there is none.
fun findAndroidComposeViewParent(viewParent: ViewParent?): ViewParent? {
    // Matches by simple class name rather than by type. Recursion stops at the first match or at a
    // null parent above the root.
    if (viewParent == null || viewParent.javaClass.simpleName == "AndroidComposeView") {
        return viewParent
    } else {
        return findAndroidComposeViewParent(viewParent.parent)
    }
}

