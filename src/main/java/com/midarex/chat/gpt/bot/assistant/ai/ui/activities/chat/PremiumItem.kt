/*
 * Adds the premium prompt to a lazy list as an item, passing the click callback on to ShowPremium.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.PremiumItem(onClickPremium: () -> Unit) {
    ShowPremium(onClickPremium)
}
