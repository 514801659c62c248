// Stand-in for Google Mobile Ads' AdSize: a banner size in dp; the anchored adaptive size is the
// given width and a fixed banner height.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdSize {

    private static final int BANNER_HEIGHT_DP = 50;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            @NonNull Context context, int width) {
        // The height is fixed here; the SDK computes it.
        return new AdSize(width, BANNER_HEIGHT_DP);
    }
}
