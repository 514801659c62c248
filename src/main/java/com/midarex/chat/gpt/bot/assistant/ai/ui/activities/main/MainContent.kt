/*
 * Builds the main screen as a Scaffold with a header on top, a three-tab bottom bar below and the
 * BottomNavGraph content between them. MainContent creates one NavHostController and hands it to
 * both BottomBar and BottomNavGraph, so tab taps drive the same back stack that picks the shown
 * content. Each tab colors its label and icon from the destination on that back stack. Its
 * selected flag comes instead from BottomNavViewModel.currentNavItem, which a tap sets before any
 * navigation.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatCategory
import com.midarex.chat.gpt.bot.assistant.ai.model.MainItem
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat.ChatViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.history.content.HeaderBox
import com.midarex.chat.gpt.bot.assistant.ai.ui.bottombar.BottomNavGraph
import com.midarex.chat.gpt.bot.assistant.ai.ui.bottombar.BottomNavItem
import com.midarex.chat.gpt.bot.assistant.ai.ui.bottombar.BottomNavViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.bottomNavBgColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.okColor
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.switchGray

/**
 * Most parameters pass unchanged to HeaderBox or BottomNavGraph, and a null callback reaches them
 * as null.
 */
@Composable
fun MainContent(
    bottomNavViewModel: BottomNavViewModel,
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
    onClickSettings: (() -> Unit)? = null,
    onCategClick: ((Long) -> Unit)? = null
) {
    val scaffoldState = rememberScaffoldState()
    // rememberNavController keeps one controller across recompositions, so the bottom bar and the
    // graph keep sharing a single back stack.
    val navHostController = rememberNavController()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            HeaderBox(
                onClickSettings = onClickSettings,
                onClickPrem = onClickPrem,
                requestCount = remainingRequests,
                isPremium = isPremium
            )
        },
        bottomBar = { BottomBar(navHostController, bottomNavViewModel) }
    ) { padding ->
        Box(
            Modifier.padding(
                PaddingValues(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = padding.calculateBottomPadding()
                )
            )
        ) {
            // The surrounding Box applies only the Scaffold's bottom padding, which keeps content
            // above the bottom bar; the top, start and end padding are fixed at zero.
            BottomNavGraph(
                navHostController = navHostController,
                onClickPrem = onClickPrem,
                remainingRequests = remainingRequests,
                onClickMic = onClickMic,
                viewModel = viewModel,
                isPremium = isPremium,
                onClickToChatSend = onClickToChatSend,
                onClickVoiceToChatSend = onClickVoiceToChatSend,
                onItemClick = onItemClick,
                onTaskItemClick = onTaskItemClick,
                onClickMsg = onClickMsg,
                itemsData = itemsData,
                onClickDelete = onClickDelete,
                onCategClick = onCategClick
            )
            // This log line runs on every recomposition of the Box, printing the current
            // selectedScreen value from the chat view model.
            Log.d("Route", "MainContent: ${viewModel.selectedScreen.value}")
        }
    }
}

/**
 * The items are drawn in a rounded BottomNavigation whose top corners match the bar's background
 * color.
 */
@Composable
fun BottomBar(
    navHostController: NavHostController,
    bottomNavViewModel: BottomNavViewModel,
    showAdEvent: (() -> Unit)? = null
) {
    // The order of this list sets the tab order from left to right: Chat, Task, History.
    val screens = listOf(
        BottomNavItem.Chat,
        BottomNavItem.Task,
        BottomNavItem.History,
    )

    // Reading the back stack entry as state recomposes the bar after each navigation; before any
    // entry exists the destination is null and no tab gets the highlight color.
    val navBackStackEntry by navHostController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination

    BottomNavigation(
        modifier = Modifier.background(
            bottomNavBgColor,
            shape = RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp)
        ),
        backgroundColor = bottomNavBgColor
    ) {
        screens.forEach { screen ->
            AddItem(
                screen = screen,
                currentDestination = currentDestination,
                navHostController = navHostController,
                showAdEvent = showAdEvent,
                bottomNavViewModel = bottomNavViewModel
            )
        }
    }

}


/**
 * Declared on RowScope so each BottomNavigationItem takes its share of the navigation row's width.
 */
@SuppressLint("SuspiciousIndentation", "SuspiciousIndentation")
@Composable
fun RowScope.AddItem(
    screen: BottomNavItem,
    currentDestination: NavDestination?,
    navHostController: NavHostController,
    showAdEvent: (() -> Unit)? = null,
    bottomNavViewModel: BottomNavViewModel
) {
    // activeTab drives only the selected flag, while the colors below follow the back stack.
    val activeTab = bottomNavViewModel.currentNavItem.value
    val currentRoute = bottomNavViewModel.currentRoute.collectAsState("")

    // hierarchy holds the destination and every parent graph, so a tab is colored okColor when any
    // of them has the tab's route. For example, with Task on the back stack, Task is okColor and
    // Chat and History are switchGray.
    BottomNavigationItem(
        label = {
            Text(
                text = stringResource(id = screen.title),
                style = TextStyle(
                    color = if (currentDestination?.hierarchy?.any { it.route == screen.route } == true) okColor else switchGray
                )
            )
        },
        icon = {
            Icon(
                painter = painterResource(id = screen.icon),
                "Navigation Icon",
                tint = if (currentDestination?.hierarchy?.any { it.route == screen.route } == true) okColor else switchGray
            )
        },
        selected = activeTab == screen,
        alwaysShowLabel = true,
        onClick = {
            bottomNavViewModel.setCurrentNavItem(screen)
            if (currentDestination?.hierarchy?.any { it.route == screen.route } != true) {
                // Navigation happens only when the tapped tab is not the one on the back stack, so
                // a second tap on the shown tab updates the view model but never pushes a
                // destination.
                navHostController.navigate(screen.route) {
                    // Popping up to the graph's start destination clears the entries above it
                    // before the tab is pushed, so switching tabs does not keep stacking screens;
                    // the empty block keeps the start destination itself on the stack.
                    popUpTo(navHostController.graph.findStartDestination().id) {
                    }
                    // launchSingleTop stops a second copy of the same route being pushed when it
                    // is already on top.
                    launchSingleTop = true
                }
            }
        }
    )

}
