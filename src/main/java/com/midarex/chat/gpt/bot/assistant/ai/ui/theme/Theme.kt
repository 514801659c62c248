/*
 * Wraps content in MaterialTheme with the app's light palette, Typography and Shapes.
 * AIChatBotTheme always uses this light palette, whatever the system dark mode setting.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val LightColorPalette = lightColors(
    primary = PrimaryColor,
    primaryVariant = mainGreenColor,
    secondary = PrimaryLightColor,
    background = whiteColor,
    surface = whiteColor,
    onPrimary = whiteColor,
    onSecondary = whiteColor,
    onBackground = fontColor,
    onSurface = fontColor,
)

@Composable
fun AIChatBotTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
