// Stand-in for Google Mobile Ads' MediaView: an empty FrameLayout (inflatable from XML) that keeps
// the media content and scale type it is given; the stand-in ads have no media to draw.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    private MediaContent mediaContent;
    private ImageView.ScaleType imageScaleType;

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(@Nullable MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
        this.imageScaleType = scaleType;
    }
}
