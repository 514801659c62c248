/*
 * Owns a single SliderState that the activity reads and mutates and the content view renders.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider

import androidx.lifecycle.ViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.state.SliderState
import javax.inject.Inject

class SliderViewModel @Inject constructor(

) : ViewModel() {

    val state = SliderState()

}
