/*
 * Room row in chat_messages holding one message's content and role, optionally tied to a chat
 * category; deleting that category cascades to its messages.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "chat_messages",
    foreignKeys = [ForeignKey(
        entity = ChatCategory::class,
        parentColumns = ["id"],
        childColumns = ["categoryId"],
        onDelete = ForeignKey.CASCADE // Delete messages when category is deleted
    )]
)
data class ChatMessage(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    var content: String?,
    val role: String,
    val categoryId: Long? = null // Allows linking to a category
) {
    /**
     * Exact, case-sensitive match, so any other role counts as non-user.
     */
    fun isUser() = role == "user"

    /**
     * Drops id and categoryId, keeping only the content and role keys.
     */
    fun toMap(): HashMap<String, String?> {
        return hashMapOf("content" to content, "role" to role)
    }
}
