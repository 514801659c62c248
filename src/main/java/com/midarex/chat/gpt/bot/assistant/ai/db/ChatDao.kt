package com.midarex.chat.gpt.bot.assistant.ai.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {
    @Query("SELECT * FROM chat_messages")
    fun getChatMessages(): Flow<List<ChatMessage>>

    // Insert new chat message
    @Insert
    suspend fun insertUserMessage(chatMessage: ChatMessage)  // Insert user message

    @Insert
    suspend fun insertResponseMessage(chatMessage: ChatMessage)  // Insert response message

    // Query to retrieve chat messages by category
    @Query("SELECT * FROM chat_messages WHERE categoryId = :categoryId ORDER BY id ASC")
    fun getChatMessagesByCategory(categoryId: Long): Flow<List<ChatMessage>>

    /**
     * Same query as the Flow variant, but returns one snapshot instead of observing changes.
     */
    @Query("SELECT * FROM chat_messages WHERE categoryId = :categoryId ORDER BY id ASC")
    suspend fun getChatMessagesByCategorySync(categoryId: Long): List<ChatMessage>


    @Insert
    suspend fun insertChatMessage(chatMessage: ChatMessage)

    // Get list of all categories
    @Query("SELECT * FROM chat_categories")
    fun getChatCategories(): Flow<List<ChatCategory>>

    // Insert a new category
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatCategory(chatCategory: ChatCategory)

    // Delete a category
    @Delete
    fun deleteCategory(chatCategory: ChatCategory)

    // Get the last category ID
    @Query("SELECT id FROM chat_categories ORDER BY id DESC LIMIT 1")
    suspend fun getLastCategoryId(): Long?

    @Query("SELECT * FROM chat_categories ORDER BY id DESC LIMIT 1")
    suspend fun getLastCategory(): ChatCategory?

}
