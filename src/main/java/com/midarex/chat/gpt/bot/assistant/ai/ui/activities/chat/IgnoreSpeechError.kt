package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

/**
 * Any Throwable passed in is dropped without logging or rethrowing.
 */
private object IgnoreSpeechError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Speech errors are deliberately ignored.
    }
}
