/*
 * Builds the rows of a message's context menu: one DropdownMenuItem per DropDownItem, showing its
 * icon, a 10 dp gap and its label. Selecting a row either forwards the item to onItemClick or, for
 * the listen entry, speaks the selected message in a coroutine. In both cases the menu is then
 * closed through the shared visibility state. selectedMessage and detectedLanguage are read when
 * the row is clicked, so they must be set before the menu is used.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.model.DropDownItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageItemDropdownMenu(
    private val dropdownItems: List<DropDownItem>,
    private val onItemClick: (DropDownItem) -> Unit,
    private val scope: CoroutineScope,
    private val selectedMessage: MutableState<String>,
    private val context: Context,
    private val detectedLanguage: MutableState<String>,
    private val isContextMenuVisible: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope): Unit {
        for (item in dropdownItems) {
            DropdownMenuItem(
                onClick = {
                    // The listen entry reads the selected message aloud instead of passing the item on
                    if (item.textRes != R.string.listen_str) {
                        onItemClick(item)
                    } else {
                        // Speech runs in the supplied coroutine scope so the click handler returns
                        // at once. The text and language are read inside the launched block, when
                        // it runs.
                        scope.launch {
                            convertTextToVoice(selectedMessage.value, context, detectedLanguage.value)
                        }
                    }
                    isContextMenuVisible.value = false
                }
            ) {
                Image(
                    painter = painterResource(item.iconRes),
                    contentDescription = "dropdown_item"
                )
                Spacer(Modifier.width(10.dp))
                Text(stringResource(item.textRes))
            }
        }
    }
}
