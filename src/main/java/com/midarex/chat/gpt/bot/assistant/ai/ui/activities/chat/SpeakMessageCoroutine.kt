/*
 * Reads the selected message and the detected language at call time, then passes both with the
 * context to convertTextToVoice.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import androidx.compose.runtime.MutableState

class SpeakMessageCoroutine(
    private val selectedMessage: MutableState<String>,
    private val context: Context,
    private val detectedLanguage: MutableState<String>
) {
    suspend operator fun invoke() {
        convertTextToVoice(selectedMessage.value, context, detectedLanguage.value)
    }
}
