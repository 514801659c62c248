// Stand-in for Google Mobile Ads' AdView (banner): an empty view that keeps its size and ad unit
// id; loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        // No banner is served here: the view stays empty.
    }
}
