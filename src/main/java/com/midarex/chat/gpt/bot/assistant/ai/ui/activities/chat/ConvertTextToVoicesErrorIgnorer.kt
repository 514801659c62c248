/*
 * Error handler that accepts any Throwable and discards it without any action.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

private object ConvertTextToVoicesErrorIgnorer : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) = Unit
}
