/*
 * Renders one lazy-list entry offering an upgrade, handing onClickUpgrade unchanged to
 * ShowPremium.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ChatSectionPremiumItem(
    private val onClickUpgrade: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit {
        ShowPremium(onClickUpgrade)
    }
}
