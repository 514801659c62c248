/*
 * Draws a reply-side bubble holding three grey dots, shown in the chat list while an answer is
 * pending.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray

/**
 * Typing indicator: three dots in an assistant-side bubble while a reply is pending.
 */
@Composable
fun LoadingMessageItem() {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
        // The corners are listed in the order topStart, topEnd, bottomEnd, bottomStart. So the
        // square corner is bottom-start, matching the reply bubbles in MessageItem.
        Row(
            modifier = Modifier
                .background(lightColor, RoundedCornerShape(12.dp, 12.dp, 12.dp, 0.dp))
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // The three 8dp circles get their 5dp gaps from the row's spacedBy arrangement, not
            // from their own padding.
            repeat(3) {
                Box(
                    Modifier
                        .size(8.dp)
                        .background(switchGray, CircleShape)
                )
            }
        }
    }
}
