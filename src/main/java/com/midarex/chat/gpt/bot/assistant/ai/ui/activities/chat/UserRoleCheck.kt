/*
 * Matches messages whose role is exactly "user", the same test that UserRolePredicate performs.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage

private object UserRoleCheck : (ChatMessage) -> Boolean {
    override operator fun invoke(it: ChatMessage): Boolean = it.role == "user"
}
