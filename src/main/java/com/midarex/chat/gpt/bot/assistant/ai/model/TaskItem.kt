/*
 * Immutable prompt record with question list and drawable resource id, marked
 * java.io.Serializable.
 */
package com.midarex.chat.gpt.bot.assistant.ai.model

import java.io.Serializable

data class TaskItem(
    val id: Int,
    val title: String,
    val subtitle: String,
    val text: String,
    val questions: List<String>,
    val iconDrawable: Int
) : Serializable
