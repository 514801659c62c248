// Stand-in for Firebase's HttpsCallableResult: the data a callable function answered with.
package com.google.firebase.functions;

import androidx.annotation.Nullable;

public final class HttpsCallableResult {

    private final Object data;

    HttpsCallableResult(@Nullable Object data) {
        this.data = data;
    }

    @Nullable
    public Object getData() {
        return data;
    }
}
