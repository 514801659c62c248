package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.midarex.chat.gpt.bot.assistant.ai.db.ChatMessage
import com.midarex.chat.gpt.bot.assistant.ai.model.TaskItem

/**
 * Runs during composition; the message for an index below currentPromptIndex is appended to
 * itemsData once, when the item enters composition, not again on recomposition.
 */
@Composable
internal fun LazyItemScope.TaskItemAt(
    items: List<TaskItem>,
    index: Int,
    currentPromptIndex: Int,
    userResponses: SnapshotStateList<String>,
    itemsData: MutableList<ChatMessage>
) {
    val task = items[index]
    if (index < currentPromptIndex) {
        // Reads each response by question index; userResponses needs at least as many entries as
        // the task has questions, or this throws.
        task.questions.indices.forEach { questionIndex ->
            userResponses[questionIndex]
        }
        val fullQuestion =
            fillPlaceholdersInText(task.text, userResponses)
        // The filled question is stored with role "ai".
        val questionMessage = ChatMessage(
            content = fullQuestion, role = "ai"
        )
        remember { itemsData.add(questionMessage) }
    }
}
