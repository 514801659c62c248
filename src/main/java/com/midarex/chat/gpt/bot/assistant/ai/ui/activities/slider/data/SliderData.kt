/*
 * Holds a title, description and image resource id as Int values.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.data

data class SliderData(
    val titleRes: Int,
    val descRes: Int,
    val imageRes: Int,
)
