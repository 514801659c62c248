/*
 * Shows the slider screen from the view model's SliderState, acting as its own listener, then
 * sends the user to PremiumActivity or MainActivity depending on dataViewModel.count.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.main.MainActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.prem.PremiumActivity
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.content.SliderContentView
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.listeners.SliderListeners
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.AIChatBotTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SliderActivity: Hilt_SliderActivity(), SliderListeners {

    private val sliderViewModel: SliderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AIChatBotTheme {
                SliderContentView
                    .Default(
                        state = sliderViewModel.state,
                        listeners = this
                    )
            }
        }

        // Only count 1 loads a native ad, and the callback writes it into state once it loads; any
        // other count sets isAuto instead.
        if (dataViewModel.count == 1) {
            admobManager.loadNativeAd(onAdLoaded = {
                sliderViewModel.state.nativeAd.value = it
            })
        } else {
            sliderViewModel.state.isAuto.value = true
        }
    }

    override fun onClickContinue() {
        val state = sliderViewModel.state
        // Pages advance only when count is 1 and the page is below lastPage; with currentPage 2
        // and lastPage 2, the click moves on to the next activity.
        if (dataViewModel.count == 1 && state.currentPage.value < state.lastPage.value) {
            sliderViewModel.state.currentPage.value++
        } else {
            handleNextActivity()
        }
    }

    // Premium screen on the first launch without premium, and on every fourth launch
    private fun handleNextActivity() {
        val count = dataViewModel.count
        // && binds before ||, so count 8 opens premium even when premium is available, while count
        // 1 does so only when it isn't.
        if (!admobManager.isPremiumAvailable() && count == 1 || count % 4 == 0) {
            openPremium()
        } else {
            openMain()
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity finishes every activity in the task, so back can't return to the slider;
        // the premium path finishes only this activity.
        finishAffinity()
    }

    private fun openPremium() {
        startActivity(Intent(this, PremiumActivity::class.java))
        finish()
    }
}
