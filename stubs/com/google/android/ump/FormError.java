// Stand-in for UMP's FormError: an error code and message a consent step can report (the
// stand-in consent flow never fails, so nothing here creates one).
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
