// Stand-in for Google Mobile Ads' LoadAdError: the AdError a failed load reports (the stand-in
// loaders never fail, so nothing here creates one).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }
}
