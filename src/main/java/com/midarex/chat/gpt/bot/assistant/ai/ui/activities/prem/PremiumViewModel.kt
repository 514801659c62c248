/*
 * Holds a single PremiumState instance that lasts as long as the ViewModel.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem

import androidx.lifecycle.ViewModel
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.state.PremiumState

class PremiumViewModel : ViewModel() {
    val state = PremiumState()
}
