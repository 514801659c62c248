/*
 * Lazy-list item that only shows the premium prompt and passes the upgrade click handler to
 * ShowPremium.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.UpgradeItem(onClickUpgrade: () -> Unit) {
    ShowPremium(onClickUpgrade)
}
