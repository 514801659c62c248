// Stand-in for Google Mobile Ads' FullScreenContentCallback: the show/dismiss/fail events of an
// interstitial or rewarded stand-in ad; every method is an empty default.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {

    public FullScreenContentCallback() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }
}
