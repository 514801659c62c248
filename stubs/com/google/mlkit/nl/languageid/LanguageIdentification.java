// Stand-in for ML Kit's LanguageIdentification (not served here): hands out the LanguageIdentifier
// backed by the optimaize language detector.
package com.google.mlkit.nl.languageid;

import androidx.annotation.NonNull;

public final class LanguageIdentification {

    private LanguageIdentification() {
    }

    @NonNull
    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
