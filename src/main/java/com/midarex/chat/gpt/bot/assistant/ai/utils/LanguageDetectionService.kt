/*
 * Wraps the ML Kit language identifier in two forms of the same call. One form reports the
 * detected language code through success and failure callbacks. The other suspends until the task
 * completes, then returns the code or throws.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils

import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LanguageDetectionService @Inject constructor() {
    /**
     * One identifier client is created per service instance and shared by both methods.
     */
    private val languageIdentifier: LanguageIdentifier = LanguageIdentification.getClient()

    // Callback-based method
    fun detectLanguage(
        text: String,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        languageIdentifier.identifyLanguage(text)
            .addOnSuccessListener { languageCode ->
                onSuccess(languageCode)
            }
            .addOnFailureListener { exception ->
                onFailure(exception)
            }
    }

    // Suspension function (coroutine-based method)
    suspend fun detectLanguage(text: String): String = suspendCoroutine { continuation ->
        languageIdentifier.identifyLanguage(text)
            .addOnSuccessListener { languageCode ->
                if (languageCode != null) {
                    continuation.resume(languageCode)
                } else {
                    // A null code from the task becomes an exception, so the suspend form returns
                    // a non-null String.
                    continuation.resumeWithException(IllegalStateException("Language detection failed"))
                }
            }
            .addOnFailureListener { exception ->
                continuation.resumeWithException(exception)
            }
    }
}
