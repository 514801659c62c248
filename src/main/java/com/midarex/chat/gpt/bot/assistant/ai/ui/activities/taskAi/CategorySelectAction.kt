/*
 * Sets the shared selected-category state to this row's fixed index when invoked as a click
 * callback.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

import androidx.compose.runtime.MutableState

internal class CategorySelectAction(private val selectedCategory: MutableState<Int>, private val index: Int) :
    Function0<Unit> {
    override fun invoke() {
        selectedCategory.value = index
    }
}
