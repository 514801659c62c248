package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.runtime.Composable
import com.midarex.chat.gpt.bot.assistant.ai.ui.material.PremiumBox

/**
 * The upgrade row shown in the chat once no requests remain; a tap calls onClickUpgrade.
 */
@Composable
fun ShowPremium(onClickUpgrade: () -> Unit) {
    // Uses 8dp horizontal padding; MainChatScreen's PremiumBox uses 12.
    PremiumBox(onClickPrem = onClickUpgrade, paddingHorizontal = 8)
}
