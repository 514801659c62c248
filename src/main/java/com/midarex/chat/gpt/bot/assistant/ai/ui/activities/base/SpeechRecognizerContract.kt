package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Launches the system speech recognizer for free-form speech. The result is the recognizer's list
 * of candidate texts, best first, or null when the user cancelled or nothing was recognised.
 */
class SpeechRecognizerContract : ActivityResultContract<Unit, ArrayList<String>?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<String>? {
        // Cancel or any other non-OK code gives null, whatever the intent holds.
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        // Also null when the recognizer returned no intent or no EXTRA_RESULTS list.
        return intent?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
    }
}
