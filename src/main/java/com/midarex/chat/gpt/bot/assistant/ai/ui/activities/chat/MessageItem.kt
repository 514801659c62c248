/*
 * Draws one message bubble and its long-press menu. The bubble's side, colour and square corner
 * all come from message.isUser(). A long press copies the text into selectedMessage, starts
 * language detection, which updates detectedLanguage on success, and opens the DropdownMenu.
 * MessageItemDropdownMenu builds the menu content from those states plus scope and context, so the
 * menu works on the pressed text and its detected language.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.NewTextColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.lightColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.mainGreenColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.utils.LanguageDetectionService
import java.util.Locale

/**
 * One chat bubble: user messages on the end side in green, replies on the start side. A long
 * press opens the message menu; listen is handled by the menu, every other item goes to
 * onItemClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageItem(
    message: ChatMessage,
    dropdownItems: List<DropDownItem>,
    context: Context,
    onItemClick: (DropDownItem) -> Unit
) {
    val isUser = message.isUser()
    // Handed to the menu content, so work started from a menu item is tied to this bubble's time
    // in composition.
    val scope = rememberCoroutineScope()
    // Set true by the long press and read as the menu's expanded flag. Both the dismiss handler
    // and the menu content receive it, so either one can close the menu.
    val isContextMenuVisible = remember { mutableStateOf(false) }
    // Stays empty until the first long press. A message with null content is copied as an empty
    // string.
    val selectedMessage = remember { mutableStateOf("") }
    // The device's language until the long-pressed message's language is detected.
    val detectedLanguage = remember { mutableStateOf(Locale.getDefault().language) }
    // remember keeps one detection service per bubble across recompositions instead of creating
    // one each time.
    val languageDetectionService = remember { LanguageDetectionService() }

    // Arrangement.End pushes user bubbles to the end side, which becomes the left in a
    // right-to-left layout.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start
    ) {
        // The Box holds the bubble and its DropdownMenu together, so the menu opens anchored to
        // this bubble.
        Box {
            // Detection runs while the menu is already open. Until onSuccess fires,
            // detectedLanguage holds the device language or the last result, and a failure leaves
            // it unchanged. Clip then background fills the shaped bubble; combinedClickable before
            // padding makes the 12dp inner padding part of the press area. widthIn(max = 280.dp)
            // makes long text wrap.
            Text(
                text = message.content ?: "",
                color = if (isUser) Color.White else NewTextColor,
                fontSize = 14.sp,
                fontFamily = nt_Medium,
                modifier = Modifier
                    .widthIn(max = 280.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                            bottomStart = if (isUser) 12.dp else 0.dp,
                            bottomEnd = if (isUser) 0.dp else 12.dp
                        )
                    )
                    .background(if (isUser) mainGreenColor else lightColor)
                    .combinedClickable(
                        onClick = MessageItemNoOp,
                        onLongClick = {
                            selectedMessage.value = message.content ?: ""
                            languageDetectionService.detectLanguage(
                                selectedMessage.value,
                                onSuccess = { detectedLanguage.value = it },
                                onFailure = {}
                            )
                            isContextMenuVisible.value = true
                        }
                    )
                    .padding(12.dp)
            )
            // The DropdownMenu content lambda runs in a ColumnScope. MessageItemDropdownMenu
            // returns a function that is applied to that scope through this.
            DropdownMenu(
                expanded = isContextMenuVisible.value,
                onDismissRequest = MessageItemDismissMenu(isContextMenuVisible),
                content = {
                    MessageItemDropdownMenu(
                        dropdownItems,
                        onItemClick,
                        scope,
                        selectedMessage,
                        context,
                        detectedLanguage,
                        isContextMenuVisible
                    )(this)
                }
            )
        }
    }
}
