/*
 * Holds the premium screen's observable price text and selected plan index, and derives string
 * resource ids from that index: option 0 picks the first set of strings, and any other value picks
 * the alternate set.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.midarex.chat.gpt.bot.assistant.ai.R

data class PremiumState(
    val formattedPrice: MutableState<String> = mutableStateOf(""),
    val selectedOption: MutableState<Int> = mutableIntStateOf(0)
) {

    /**
     * These getters recompute on every read, so a composable that reads one also reads
     * selectedOption and recomposes when the plan changes.
     */
    val textPriceResId: Int
        get() {
            return if (selectedOption.value == 0)
                R.string.sec_week_price
            else
                R.string.sec_annual_price
        }

    val textResId: Int
        get() {
            return if (selectedOption.value == 0)
                R.string.free_trial_enabled
            else
                R.string.enable_free_trial
        }

    val textPurchaseResId: Int
        get() {
            return if (selectedOption.value == 0)
                R.string.get_three_days
            else
                R.string.cont_str2
        }
}
