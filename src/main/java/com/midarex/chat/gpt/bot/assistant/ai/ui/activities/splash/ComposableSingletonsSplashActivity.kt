package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash

import androidx.compose.runtime.Composable

import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash.content.SplashContent
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme

val lambda1: @Composable                    () -> Unit = {
    SplashContent()
}
/**
 * This wraps the splash content in AIChatBotTheme so it draws with the app theme.
 */
val lambda2: @Composable                    () -> Unit = {
    AIChatBotTheme {
        lambda1()
    }
}
