/*
 * Holds Material Shapes sets built from rounded-corner radii.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

/**
 * Only large is given, and it rounds only the top-start corner by 80dp.
 */
val BottomCardShape = Shapes(
    large= RoundedCornerShape(topStart = 80.dp)
    )
