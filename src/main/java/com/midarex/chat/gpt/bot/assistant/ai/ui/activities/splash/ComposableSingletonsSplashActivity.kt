/*
 * Splash composables: themedSplashContent renders splashContent, and so SplashContent, inside
 * AIChatBotTheme, so the splash screen picks up the app theme.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash

import androidx.compose.runtime.Composable

import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.splash.content.SplashContent
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme

val splashContent: @Composable                    () -> Unit = {
    SplashContent()
}
val themedSplashContent: @Composable                    () -> Unit = {
    AIChatBotTheme {
        splashContent()
    }
}
