/*
 * Declares one operation for speaking a given text aloud.
 */
package com.midarex.chat.gpt.bot.assistant.ai.utils.speech

interface TextToSpeechHelper {
    fun speak(text: String)
}
