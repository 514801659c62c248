// Stand-in for Firebase App Check's PlayIntegrityAppCheckProviderFactory: one shared factory
// instance to install (no Play Integrity here).
package com.google.firebase.appcheck.playintegrity;

import androidx.annotation.NonNull;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public final class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {

    private static final PlayIntegrityAppCheckProviderFactory instance =
            new PlayIntegrityAppCheckProviderFactory();

    private PlayIntegrityAppCheckProviderFactory() {
    }

    @NonNull
    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return instance;
    }
}
