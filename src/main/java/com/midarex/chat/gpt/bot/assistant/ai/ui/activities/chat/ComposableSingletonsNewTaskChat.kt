/*
 * A loading item for lazy lists and a hint text, both stored as top-level composable lambdas so
 * each instance is created once. Unlike the other two placeholders, this hint reads its wording
 * from resources.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray

/**
 * The receiver is LazyItemScope, which matches the item content type a lazy list expects; it takes
 * no item data.
 */
internal val newTaskChatLoadingItem : @Composable ((LazyItemScope).() -> Unit) = {
    LoadingMessageItem()
}

/**
 * stringResource resolves R.string.type_a_message during composition, so the text follows the
 * current locale; padding, color and size match the other placeholders.
 */
internal val newTaskChatPlaceholder : @Composable () -> Unit = {
    Text(
        stringResource(R.string.type_a_message),
        modifier = Modifier.padding(top = 3.dp),
        color = switchGray,
        fontSize = 14.sp
    )
}
