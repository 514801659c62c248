/*
 * Keeps the selected bottom-bar item and the current route string for the screen, each in a
 * private mutable holder exposed read-only. The setters overwrite the value, so readers recompose
 * or collect on each change.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.bottombar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BottomNavViewModel : ViewModel() {

    private val _currentNavItem: MutableState<BottomNavItem> = mutableStateOf(BottomNavItem.Chat)
    val currentNavItem: State<BottomNavItem> = _currentNavItem

    /**
     * Starts as an empty string until setCurrentRoute runs. StateFlow skips equal values, so
     * setting the same route twice notifies collectors only once.
     */
    private val _currentRoute = MutableStateFlow("")
    val currentRoute: StateFlow<String> = _currentRoute

    fun setCurrentNavItem(navItem: BottomNavItem) {
        _currentNavItem.value = navItem
    }

    fun setCurrentRoute(route: String) {
        _currentRoute.value = route
    }
}
