/*
 * The same pair of composable lambdas as in ComposableSingletonsChatContent, kept as separate
 * top-level values: a fixed gray hint text and a loading item for lazy lists, each created once.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray

/**
 * Renders the literal "Type a message" in switchGray at 14 sp with 3 dp top padding, the same as
 * chatContentPlaceholder.
 */
internal val chatTaskContentPlaceholder : @Composable () -> Unit = {
    Text(
        "Type a message",
        modifier = Modifier.padding(top = 3.dp),
        color = switchGray,
        fontSize = 14.sp
    )
}

/**
 * Lazy list item that renders LoadingMessageItem, with no per-item data.
 */
internal val chatTaskContentLoadingItem : @Composable ((LazyItemScope).() -> Unit) = {
    LoadingMessageItem()
}
