/*
 * Counts down the given millis with one-second ticks that do nothing, then resets the view model's
 * remaining requests when it finishes.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import android.os.CountDownTimer

private class ResetCountDownTimer(millis: Long, private val viewModel: ChatViewModel) :
    CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        viewModel.resetRemainingRequests()
    }
}
