/*
 * Holds Compose-observable state for a three-page slider: the page entries, an optional native ad,
 * an auto flag and current and last page indices. Composables reading these holders recompose when
 * their values change.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.data.SliderData
import com.google.android.gms.ads.nativead.NativeAd

data class SliderState(
    val list: SnapshotStateList<SliderData> = mutableStateListOf(),
    val nativeAd: MutableState<NativeAd?> = mutableStateOf(null),
    val isAuto: MutableState<Boolean> = mutableStateOf(false),
    val currentPage: MutableState<Int> = mutableIntStateOf(0),
    val lastPage: MutableState<Int> = mutableIntStateOf(2)
) {

    init {
        // Clearing first means any supplied list, including one shared through copy(), always ends
        // with exactly these three entries.
        list.clear()
        list.add(SliderData(R.string.slider_title_1, R.string.slider_desc_1, R.drawable.image_slider_1))
        list.add(SliderData(R.string.slider_title_2, R.string.slider_desc_2, R.drawable.image_slider_2))
        list.add(SliderData(R.string.slider_title_3, R.string.slider_desc_3, R.drawable.image_slider_3))
    }

    fun hasAd(): Boolean{
        // True only after a non-null ad has been assigned.
        return nativeAd.value != null
    }
}
