/*
 * Callback that ignores its error argument, then stops and shuts down textToSpeech when it is
 * non-null.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private object StopTextToSpeech : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
    }
}
