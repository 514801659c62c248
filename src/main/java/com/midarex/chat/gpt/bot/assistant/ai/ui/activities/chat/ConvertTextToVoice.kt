package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * The engine of the last message read aloud; null until the first one.
 */
var textToSpeech: TextToSpeech? = null

/**
 * Reads text aloud in the language of languageCode (e.g. "en"). Any earlier reading is stopped
 * and its engine released; the new engine sets the language and speaks once it reports SUCCESS.
 */
fun convertTextToVoice(text: String, context: Context, languageCode: String) {
    // The previous engine is stopped and shut down first, so two readings never overlap and the
    // old engine is released.
    textToSpeech?.stop()
    textToSpeech?.shutdown()
    textToSpeech = TextToSpeech(context) { status ->
        if (status == TextToSpeech.SUCCESS) {
            // The tag is parsed as given; "en", for example, gives English.
            textToSpeech?.language = Locale.forLanguageTag(languageCode)
            // QUEUE_FLUSH drops anything still queued on this engine before speaking.
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }
}
