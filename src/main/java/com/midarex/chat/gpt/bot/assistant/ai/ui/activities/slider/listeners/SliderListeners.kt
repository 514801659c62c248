/*
 * Callback contract with one action, invoked when continue is chosen.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.listeners

interface SliderListeners {
    fun onClickContinue()
}
