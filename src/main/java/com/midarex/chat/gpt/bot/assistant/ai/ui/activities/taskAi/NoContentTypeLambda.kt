/*
 * Content-type function that ignores its item and always returns null.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

private object NoContentTypeLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
