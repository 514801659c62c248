/*
 * Supplies the gray, 14sp hint text for the chat message box as a reusable composable lambda.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray

object ComposableSingletonsMainChatKt {
    /**
     * Declared var, so any code in the module can reassign the placeholder.
     */
    internal var messagePlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.type_a_message),
            color = switchGray,
            fontSize = 14.sp
        )
    }
}
