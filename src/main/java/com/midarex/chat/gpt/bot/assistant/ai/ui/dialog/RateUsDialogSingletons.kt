/*
 * Defines the rate-us dialog's button labels as composable lambdas with a RowScope receiver, for
 * use as button content in a row, mirroring the permission dialog's labels.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.fontColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Bold
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium

/**
 * Has the same styling as cancelButtonContent but is a separate definition, so changing one does
 * not change the other.
 */
internal val rateUsCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.cancel),
        color = fontColor,
        fontSize = 16.sp,
        fontFamily = nt_Medium,
    )
}

/**
 * Shows the ok string in white, bold and centered, matching the allow label's style.
 */
internal val okButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.ok),
        color = Color.White,
        fontSize = 16.sp,
        fontFamily = nt_Bold,
        textAlign = TextAlign.Center
    )
}
