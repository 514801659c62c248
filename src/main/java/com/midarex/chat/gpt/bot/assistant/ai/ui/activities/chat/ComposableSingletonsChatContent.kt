/*
 * Two composable lambdas kept as top-level values, so each is built once and the same instance is
 * reused wherever it is passed: a gray hint text and a lazy list item that shows the loading
 * message.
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
 * Hint text in switchGray at 14 sp, moved 3 dp down; the wording is a literal, not a string
 * resource.
 */
internal val chatContentPlaceholder : @Composable () -> Unit = {
    Text(
        "Type a message",
        modifier = Modifier.padding(top = 3.dp),
        color = switchGray,
        fontSize = 14.sp
    )
}

/**
 * The LazyItemScope receiver lets this be passed straight in as a lazy list item's content.
 */
internal val chatContentLoadingItem : @Composable ((LazyItemScope).() -> Unit) = {
    LoadingMessageItem()
}
