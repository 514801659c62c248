/*
 * Defines a fixed read-only list of three OnBoardingPrem entries, each pairing the same-numbered
 * title string with its image drawable.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

import com.midarex.chat.gpt.bot.assistant.ai.R

val premItems = listOf(
    OnBoardingPrem(  title =  R.string.prem_title_1, image = R.drawable.prem_img_1),
        OnBoardingPrem(  title = R.string.prem_title_2, image = R.drawable.prem_img_2),
        OnBoardingPrem(  title = R.string.prem_title_3, image = R.drawable.prem_img_3),
)
