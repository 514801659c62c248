/*
 * Wraps an Android TextToSpeech engine built at construction: speak forwards text to it, onInit
 * applies the device's default locale unless initialization reported ERROR, and an ON_DESTROY
 * callback stops, shuts down and drops the engine.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils.speech

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.Locale
import javax.inject.Inject

class TextToSpeechHelperImpl @Inject constructor(
    private val context: Context,
) : TextToSpeechHelper, TextToSpeech.OnInitListener, LifecycleObserver {

    // The engine calls onInit once it is ready.
    private var tts: TextToSpeech? = TextToSpeech(context, this)

    /**
     * QUEUE_FLUSH discards any utterance still playing or queued; once cleanup has nulled the
     * engine this does nothing.
     */
    override fun speak(text: String) {
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            tts?.language = Locale.getDefault()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun cleanup() {
        tts?.stop()
        tts?.shutdown()
        tts = null
    }
}
