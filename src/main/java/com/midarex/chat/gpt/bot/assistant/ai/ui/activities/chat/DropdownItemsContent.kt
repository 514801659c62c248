/*
 * Renders one context-menu row per dropdown item, showing the item's icon and text. Clicking the
 * listen row converts the selected message to speech in a coroutine, and clicking any other row
 * hands the item to onItemClick. Every click then hides the menu. The selected text, detected
 * language and menu visibility are shared MutableState objects owned by the caller, so their
 * values are read at click time rather than when the menu is built.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.content.Context
import androidx.compose.foundation.Image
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

/**
 * Holds the caller's state objects so that clicks both read them and write back to them.
 */
private class DropdownItemsContent(
    private val dropdownItems: List<DropDownItem>,
    private val onItemClick: (DropDownItem) -> Unit,
    private val scope: CoroutineScope,
    private val selectedMessage: MutableState<String>,
    private val context: Context,
    private val detectedLanguage: MutableState<String>,
    private val isContextMenuVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        dropdownItems.forEach { item ->
            DropdownMenuItem(
                onClick = {
                    if (item.textRes == R.string.listen_str) {
                        // Launched in scope because convertTextToVoice runs as a coroutine, so the
                        // click handler returns without waiting; the message and language values
                        // are read when the coroutine starts.
                        scope.launch {
                            convertTextToVoice(
                                selectedMessage.value,
                                context,
                                detectedLanguage.value
                            )
                        }
                    } else {
                        // Every item except listen is delegated here, and the menu is hidden
                        // afterwards in both branches.
                        onItemClick(item)
                    }
                    isContextMenuVisible.value = false
                },
                content = {
                    Image(painter = painterResource(id = item.iconRes), contentDescription = "dropdown_item")
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(text = stringResource(id = item.textRes))
                }
            )
        }
    }
}
