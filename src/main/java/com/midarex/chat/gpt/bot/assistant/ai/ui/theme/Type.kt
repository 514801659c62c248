/*
 * Defines the app's Material typography, which sets only body1 (default family, normal weight, 16
 * sp), plus four font families, one per weight, each built from a single bundled font resource.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.midarex.chat.gpt.bot.assistant.ai.R

val Typography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)

val nt_Semibold = FontFamily(Font(R.font.ft_noto_semi_bold))
val nt_Medium = FontFamily(Font(R.font.ft_noto_medium))
val nt_Regular = FontFamily(Font(R.font.ft_noto_regular))
val nt_Bold = FontFamily(Font(R.font.ft_noto_bold))
