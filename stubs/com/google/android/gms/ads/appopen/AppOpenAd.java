// Stand-in for Google Mobile Ads' AppOpenAd: load always succeeds (on the main looper) with a
// stand-in ad that nothing shows.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {

    private AppOpenAd() {
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdRequest adRequest, @NonNull AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
    }

    public abstract static class AppOpenAdLoadCallback {

        public AppOpenAdLoadCallback() {
        }

        public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        }
    }
}
