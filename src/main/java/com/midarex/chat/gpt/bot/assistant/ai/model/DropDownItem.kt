/*
 * Pairs a label string with an icon drawable for one dropdown menu entry.
 */
package com.midarex.chat.gpt.bot.assistant.ai.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DropDownItem(
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int
)
