// Stand-in for Google Mobile Ads' MobileAds: initialize(Context) only records that the SDK was
// initialized; the stand-in ads load whether or not it was called.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class MobileAds {

    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(@NonNull Context context) {
        initialized = true;
    }
}
