// Stand-in for Google Mobile Ads' AdError: an error code and message, given to
// FullScreenContentCallback.onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
