// Stand-in for Google Mobile Ads' AdListener: load events of an AdLoader; every method is an
// empty default for callers to override.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {

    public AdListener() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
