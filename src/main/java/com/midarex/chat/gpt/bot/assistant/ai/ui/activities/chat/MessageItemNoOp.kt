/*
 * Callback that does nothing, for call sites that need an empty action.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

object MessageItemNoOp : () -> Unit {
    override fun invoke(): Unit {
    }
}
