// Stand-in for Firebase's FirebaseFunctionsException: a failed callable call, with an error code
// and optional details.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseFunctionsException extends Exception {

    /**
     * Only two codes here, unlike the real enum's full set.
     */
    public enum Code {
        INVALID_ARGUMENT,
        NOT_FOUND
    }

    private final Code code;
    private final Object details;

    public FirebaseFunctionsException(@NonNull String message, @NonNull Code code,
            @Nullable Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    @NonNull
    public Code getCode() {
        return code;
    }

    @Nullable
    public Object getDetails() {
        return details;
    }
}
