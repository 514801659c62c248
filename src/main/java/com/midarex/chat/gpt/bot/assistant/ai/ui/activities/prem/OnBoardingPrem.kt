/*
 * Pairs a drawable resource id with a string resource id as plain Ints.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnBoardingPrem(@DrawableRes val image: Int, @StringRes val title: Int)
