// Stand-in for Google Mobile Ads' NativeAd: a placeholder ad with headline and
// call-to-action text and no images (icon and media content are null).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

import java.util.concurrent.atomic.AtomicInteger;

public final class NativeAd {

    private static final AtomicInteger served = new AtomicInteger();

    private final String headline;
    private final String callToAction;

    private NativeAd(String headline, String callToAction) {
        this.headline = headline;
        this.callToAction = callToAction;
    }

    /** A new placeholder ad; each one gets its own number so that no two headlines are equal. */
    @NonNull
    public static NativeAd placeholder(@NonNull String adUnitId) {
        // The ad unit id is ignored here.
        int number = served.incrementAndGet();
        return new NativeAd("Sample ad " + number, "Open");
    }

    @Nullable
    public String getHeadline() {
        return headline;
    }

    @Nullable
    public String getCallToAction() {
        return callToAction;
    }

    @Nullable
    public Image getIcon() {
        return null;
    }

    @Nullable
    public MediaContent getMediaContent() {
        return null;
    }

    /** Nothing to free: the placeholder holds no images or views. */
    public void destroy() {
    }

    public abstract static class Image {

        @Nullable
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
