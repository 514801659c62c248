// Stand-in for ML Kit's LanguageIdentifier: identifyLanguage hands the text to the served
// optimaize detector (profiles loaded once) and answers its language code, "und" when undetermined.
package com.google.mlkit.nl.languageid;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Optional;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class LanguageIdentifier {

    /** ML Kit's code for an undetermined language. */
    private static final String UNDETERMINED = "und";

    LanguageIdentifier() {
    }

    /** Built on first use: reading the built-in profiles takes a while. */
    private static final class Detector {
        static final LanguageDetector INSTANCE = build();

        private static LanguageDetector build() {
            try {
                return LanguageDetectorBuilder.create(NgramExtractors.standard())
                        .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                        .build();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @NonNull
    public Task<String> identifyLanguage(@NonNull String text) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        try {
            // Detection runs on the calling thread, so the task is already complete on return; ML
            // Kit works in the background.
            Optional<LdLocale> locale = Detector.INSTANCE.detect(
                    CommonTextObjectFactories.forDetectingOnLargeText().forText(text));
            source.setResult(locale.isPresent() ? locale.get().getLanguage() : UNDETERMINED);
        } catch (RuntimeException | ExceptionInInitializerError e) {
            source.setException(e instanceof Exception ? (Exception) e
                    : new IllegalStateException("Language profiles could not be loaded", e));
        }
        return source.getTask();
    }
}
