/*
 * A no-op callback for places that require a no-argument action.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

object MessageItemsEmptyAction : () -> Unit {
    override fun invoke() {}
}
