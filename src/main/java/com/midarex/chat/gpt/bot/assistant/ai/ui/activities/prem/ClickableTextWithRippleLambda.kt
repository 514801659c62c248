/*
 * A private singleton (Int) -> Unit whose invoke ignores the offset it receives.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

private object ClickableTextContent : (Int) -> Unit {
    override fun invoke(offset: Int) {
        /**Nothing */
    }
}
