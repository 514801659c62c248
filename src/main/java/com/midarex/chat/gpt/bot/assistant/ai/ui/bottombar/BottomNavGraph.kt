/*
 * Hosts the three bottom-bar destinations in a NavHost driven by the caller's controller, starting
 * on the chat route. Each destination, when composed, writes its own route into the view model's
 * selectedScreen and then renders its screen with only the values and callbacks that screen takes.
 * The nullable callbacks default to null and are forwarded unchanged, so this graph adds no
 * behaviour of its own beyond recording the current route. Switching tabs is done by whoever calls
 * navigate on navHostController with a BottomNavItem route.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.midarex.chat.gpt.bot.assistant.ai.db.ChatCategory
import com.midarex.chat.gpt.bot.assistant.ai.model.MainItem
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.history.content.HistoryContent
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main.MainChatScreen
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi.TaskAiScreen

@Composable
fun BottomNavGraph(
    navHostController: NavHostController,
    onClickPrem: (() -> Unit)? = null,
    remainingRequests: Int,
    onClickMic: (() -> Unit)? = null,
    viewModel: ChatViewModel,
    isPremium: Boolean = false,
    onClickToChatSend: ((String) -> Unit)? = null,
    onClickVoiceToChatSend: ((String) -> Unit)? = null,
    onItemClick: ((MainItem) -> Unit)? = null,
    onTaskItemClick: ((TaskItem) -> Unit)? = null,
    onClickMsg: (() -> Unit)? = null,
    itemsData: List<ChatCategory> = ArrayList(),
    onClickDelete: ((ChatCategory) -> Unit)? = null,
    onCategClick: ((Long) -> Unit)? = null,
) {

    val selectedItem = remember { mutableStateOf(BottomNavItem.Chat.route) }

    // Route strings come only from BottomNavItem, so navigating to any other string finds no
    // matching destination in this graph.
    NavHost(
        navController = navHostController,
        startDestination = BottomNavItem.Chat.route
    ) {
        composable(BottomNavItem.Chat.route) {
            // Runs on every composition of this destination, so selectedScreen follows the shown
            // tab, including the start destination and back navigation.
            viewModel.selectedScreen.value = BottomNavItem.Chat.route
            MainChatScreen(
                onClickPrem,
                remainingRequests,
                onClickMic,
                viewModel,
                isPremium,
                onClickToChatSend,
                onClickVoiceToChatSend,
                onItemClick,
            )
        }
        // The task screen receives no request count or view model, only the premium flag, the
        // premium click and the task-item click.
        composable(BottomNavItem.Task.route)
        {
            viewModel.selectedScreen.value = BottomNavItem.Task.route
            TaskAiScreen(
                onClickPrem,
                onTaskItemClick,
                isPremium,
            )
        }

        // Named arguments map remainingRequests to requestCount; itemsData is passed as given and
        // defaults to a new empty list.
        composable(BottomNavItem.History.route) {
            viewModel.selectedScreen.value = BottomNavItem.History.route
            HistoryContent(
                onClickPrem = onClickPrem,
                onClickMsg = onClickMsg,
                itemsData = itemsData,
                onClickDelete = onClickDelete,
                onCategClick = onCategClick,
                requestCount = remainingRequests,
                isPremium = isPremium
            )
        }
    }
}
