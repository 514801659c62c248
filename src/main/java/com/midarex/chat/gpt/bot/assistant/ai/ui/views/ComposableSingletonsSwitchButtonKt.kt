/*
 * Holds one reusable composable lambda, stored in a mutable property, that draws an empty Box with
 * a white background.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsSwitchButtonKt {
    // Shared content: a plain white box
    var whiteBoxContent: @Composable () -> Unit = {
        Box(Modifier.background(Color.White))
    }
}
