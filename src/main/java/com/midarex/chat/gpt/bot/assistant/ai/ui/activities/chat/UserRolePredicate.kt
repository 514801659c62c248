/*
 * Matches chat messages whose role is exactly the lowercase string "user"; the comparison is
 * case-sensitive.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage

private object UserRolePredicate : (ChatMessage) -> Boolean {
    override operator fun invoke(it: ChatMessage): Boolean = it.role == "user"
}
