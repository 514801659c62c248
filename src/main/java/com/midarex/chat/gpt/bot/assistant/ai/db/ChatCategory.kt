package com.midarex.chat.gpt.bot.assistant.ai.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Deleting a row here cascades to every chat message that points at it.
 */
@Entity(tableName = "chat_categories")
data class ChatCategory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val request: String,
    val apiResponse: String,
)
