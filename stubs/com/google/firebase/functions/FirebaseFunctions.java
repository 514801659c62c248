// Stand-in for Firebase's FirebaseFunctions (Cloud Functions client): one shared instance that
// hands out references to the stand-in callables (see HttpsCallableReference).
package com.google.firebase.functions;

import androidx.annotation.NonNull;

public final class FirebaseFunctions {

    private static final FirebaseFunctions instance = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    @NonNull
    public static FirebaseFunctions getInstance() {
        return instance;
    }

    @NonNull
    public HttpsCallableReference getHttpsCallable(@NonNull String name) {
        return new HttpsCallableReference(name);
    }
}
