/*
 * Keeps main-screen UI state in Compose state holders so composables reading them recompose on
 * change, plus a loading flag that starts true and is set false once, 1500 ms after creation.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    val showExitDialog: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts null, so readers must handle the case where no ad has been set.
     */
    val exitDialogNativeAd: MutableState<NativeAd?> = mutableStateOf<NativeAd?>(null)

    val showRateUsDialog: MutableState<Boolean> = mutableStateOf(false)
    val showPermissionDialog: MutableState<Boolean> = mutableStateOf(false)
    val showMessageDialog: MutableState<Boolean> = mutableStateOf(false)
    val showLDialog: MutableState<Boolean> = mutableStateOf(false)
    val chatUserInput: MutableState<String> = mutableStateOf("Hello")
    val rateValue: MutableState<Int> = mutableStateOf(0)

    val currentPage: MutableState<Int> = mutableStateOf(0)

    /**
     * Starts holding a single 0, not an empty list.
     */
    val imgList: SnapshotStateList<Int> = mutableStateListOf(0)

    /**
     * Only this view model writes the flow; observers get the read-only isLoading.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        // Keep the loading state for a short splash period
        viewModelScope.launch {
            // If the view model is cleared first, viewModelScope cancels this and isLoading stays
            // true.
            delay(1500)
            _isLoading.value = false
        }
    }

}
