// Stand-in for Google Mobile Ads' NativeAdView: a FrameLayout (inflatable from XML) that keeps its
// registered asset views and the NativeAd bound to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NativeAdView extends FrameLayout {

    private MediaView mediaView;
    private View iconView;
    private View headlineView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(@Nullable MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setIconView(@Nullable View iconView) {
        this.iconView = iconView;
    }

    public void setHeadlineView(@Nullable View headlineView) {
        this.headlineView = headlineView;
    }

    public void setCallToActionView(@Nullable View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setNativeAd(@NonNull NativeAd nativeAd) {
        // Only stored; the SDK also tracks clicks on registered views.
        this.nativeAd = nativeAd;
    }
}
