/*
 * Defines the permission dialog's button labels as composable lambdas with a RowScope receiver, so
 * they can be passed straight into a button content slot that lays its children out in a row.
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
 * Shows the cancel string in the theme's fontColor and medium font at 16 sp.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.cancel),
        color = fontColor,
        fontSize = 16.sp,
        fontFamily = nt_Medium,
    )
}

/**
 * Shows white, bold, centered text, unlike the cancel label. As top-level vals, both lambdas are
 * created once and the same instance is reused at every call site.
 */
internal val allowButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.allow),
        color = Color.White,
        fontSize = 16.sp,
        fontFamily = nt_Bold,
        textAlign = TextAlign.Center
    )
}
