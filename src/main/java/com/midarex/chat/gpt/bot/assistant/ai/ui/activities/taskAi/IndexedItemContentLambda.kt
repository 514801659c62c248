/*
 * Renders one category label of a lazy list and marks it selected when its index equals the shared
 * state's current value.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class IndexedItemContentLambda(
    private val items: List<Any>,
    private val selectedCategory: MutableState<Int>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val category = items[index] as String
        val isSelected = index == selectedCategory.value
        // Keying remember on the state and index keeps one action per row across recompositions,
        // so CategoryItem receives a stable callback.
        val action = remember(selectedCategory, index) {
            CategorySelectAction(selectedCategory, index)
        }
        CategoryItem(category, isSelected, action)
    }
}
