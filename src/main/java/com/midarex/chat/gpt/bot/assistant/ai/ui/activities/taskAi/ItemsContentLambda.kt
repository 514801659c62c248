/*
 * Renders one row of a sectioned lazy list: the item at the index must be a TaskItem, and its id
 * picks either a whole grid section or a single ElementRole. Grid sections receive the full
 * taskItems list and the shared click handler, so for them the row item only marks which section
 * to draw.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.taskAi

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem

internal class ItemsContentLambda(
    private val items: List<Any>,
    private val taskItems: List<TaskItem>,
    private val onItemClick: (TaskItem) -> Unit
) {
    // Each row id picks the grid or single element that renders that section.
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if anything other than a TaskItem sits at this index.
        val item = items[index] as TaskItem
        // An id that matches no branch renders nothing for this row, because the when has no else
        // branch.
        when (item.id) {
            201 -> {
                GridRowSocial(taskItems, onItemClick)
            }

            206 -> {
                ElementRole(onItemClick, item, Modifier.padding(horizontal = 12.dp))
            }

            301 -> {
                GridRowEducation(taskItems, onItemClick)
            }

            401 -> {
                GridRowWork(taskItems, onItemClick)
            }

            404 -> {
                GridRowWork2(taskItems, onItemClick)
            }

            501 -> {
                GridRowFun(taskItems, onItemClick)
            }

            601 -> {
                GridRowIdeas(taskItems, onItemClick)
            }

            701 -> {
                GridRowHealth1(taskItems, onItemClick)
            }

            // Unlike id 206, which is padded only horizontally, this element gets 12.dp padding on
            // every side.
            704 -> {
                ElementRole(onItemClick, item, Modifier.padding(12.dp))
            }

            705 -> {
                GridRowHealth2(taskItems, onItemClick)
            }

            801 -> {
                GridRowGaming(taskItems, onItemClick)
            }

            901 -> {
                GridRowCoding(taskItems, onItemClick)
            }

            904 -> {
                GridRowCoding2(taskItems, onItemClick)
            }

            1001 -> {
                GridRowMarketing(taskItems, onItemClick)
            }
        }
    }
}
