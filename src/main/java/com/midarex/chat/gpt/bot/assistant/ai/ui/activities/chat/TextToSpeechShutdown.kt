/*
 * Error handler that ignores the Throwable and, if textToSpeech is set, stops it and then shuts it
 * down.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private object TextToSpeechShutdown : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        textToSpeech?.apply {
            stop()
            shutdown()
        }
    }
}
