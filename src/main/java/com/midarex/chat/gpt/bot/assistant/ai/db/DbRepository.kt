/*
 * Wraps the two Room DAOs in one injected class, so callers can read and write saved question and
 * answer history, chat messages and categories without using the DAOs directly. Most methods
 * forward a single call unchanged. The exceptions build a category from request and response text
 * and derive the next category id from the latest category.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DbRepository @Inject constructor(
    private val dao: HistoryDao,
    private val chatDao: ChatDao
) {
    /**
     * Read once at construction, so every collector shares this Flow; getAllHistory returns the
     * same DAO property.
     */
    val allHistory: Flow<List<HistoryData>> = dao.allHistory

    /**
     * Forwards to addHistory, whose REPLACE strategy inserts a new uid and overwrites the row for
     * an existing one.
     */
    suspend fun updateHistory(history: HistoryData?) {
        dao.addHistory(history)
    }
    suspend fun deleteHistory(history: HistoryData?) {
        dao.delete(history)
    }
    /**
     * Only uid is used, so the other fields of the passed object may differ from the stored row.
     */
    suspend fun deleteHistoryById(history: HistoryData) {
        dao.deleteById(history.uid)
    }
    suspend fun getAllHistory(): Flow<List<HistoryData>> {
       return dao.allHistory
    }

    /**
     * These getters call the DAO on every access, so each read gets a fresh Flow, unlike
     * allHistory above.
     */
    val chatMessages: Flow<List<ChatMessage>> get() = chatDao.getChatMessages()
    val chatCategories: Flow<List<ChatCategory>> get() = chatDao.getChatCategories()
    suspend fun insertChatMessage(chatMessage: ChatMessage) {
        chatDao.insertChatMessage(chatMessage)
    }
    suspend fun insertUserMessage(chatMessage: ChatMessage){
       chatDao.insertUserMessage(chatMessage)
    }
    suspend fun insertResponseMessage(chatMessage: ChatMessage){
        chatDao.insertResponseMessage(chatMessage)
    }

    suspend fun insertChatCategory(chatCategory: ChatCategory) {
        chatDao.insertChatCategory(chatCategory)
    }

    fun getChatMessagesByCategory(categoryId: Long): Flow<List<ChatMessage>> {
        return chatDao.getChatMessagesByCategory(categoryId)
    }

    suspend fun getChatMessagesByCategorySync(categoryId: Long): List<ChatMessage> {
        return chatDao.getChatMessagesByCategorySync(categoryId)
    }

    suspend fun createCategory(categoryReq: String, categoryRes: String) {
        val category = ChatCategory(0, categoryReq, categoryRes)
        chatDao.insertChatCategory(category)
        Log.d("Repo", "createCategory: ${category.id}")
    }

    suspend fun getLastCategory(): ChatCategory? {
        return chatDao.getLastCategory()
    }

    suspend fun deleteCategory(category: ChatCategory) {
        chatDao.deleteCategory(category)
    }

    /**
     * With no category stored the next id starts at 1, otherwise it is the latest category's id
     * plus 1, e.g. 7 gives 8.
     */
    suspend fun getNextCategoryId(): Long {
        val lastCategory = chatDao.getLastCategory()
        return if (lastCategory != null) {
            lastCategory.id + 1
        } else {
            1 // Agar hali hech qanday category bo'lmasa, boshlang'ich ID sifatida 1 qaytariladi
        }
    }

    suspend fun getLastCategoryId(): Long? {
        return chatDao.getLastCategoryId()
    }
}
