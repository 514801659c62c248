/*
 * Shows the chat history screen in Compose: it observes the view model's category list and
 * remaining-request count, loads history once when the content first composes, and sends delete
 * taps back to the view model.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.history.content

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatCategory
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryActivity: Hilt_HistoryActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AIChatBotTheme {
                // Starting with an empty list lets HistoryContent render before the flow's first
                // emission.
                val chatCategories by chatViewModel.chatCategories.collectAsState(initial = listOf())
                val remainingRequests by chatViewModel.remainingRequests.collectAsState()

                // With a Unit key the load runs once per composition, not on every recomposition.
                LaunchedEffect(key1 = Unit, block = {
                    chatViewModel.getAllHistory()
                })

                HistoryContent(
                    itemsData = chatCategories,
                    onClickDelete = ::deleteHistory,
                    onClickSettings = ::handleSetting,
                    onClickPrem = ::handlePurchase,
                    onClickMsg = ::handleMain,
                    requestCount = remainingRequests
                )
            }
        }
    }

    /**
     * The screen shows the removal only once chatCategories emits a new list.
     */
    private fun deleteHistory(historyData: ChatCategory){
        chatViewModel.deleteChatCategory(historyData)
    }
}
