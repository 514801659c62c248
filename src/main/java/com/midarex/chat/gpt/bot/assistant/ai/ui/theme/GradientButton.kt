/*
 * Draws a clickable rounded button whose background is the given brush, with the label centred in
 * white. Left at their defaults, fontSize and fontFamily fall back to the surrounding text style.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A button drawn with the gradient as its background and the text in the middle.
 */
@Composable
fun GradientButton(
    text: String,
    gradient: Brush,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its size and padding apply outside the clip; clip
    // precedes background and clickable so the gradient and the ripple both follow the 16 dp
    // corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(gradient)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = whiteColor, fontSize = fontSize, fontFamily = fontFamily)
    }
}
