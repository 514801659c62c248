package com.midarex.chat.gpt.bot.assistant.ai.datastore

/**
 * Key-value store behind DataViewModel; a get of an unset key returns null.
 */
interface DataStoreRepository {
    suspend fun putString(key: String, value: String)
    suspend fun putInt(key: String, value: Int)
    /**
     * In DataStoreRepositoryImpl counts share int keys, so putCount(k, 3) is read back by
     * getInt(k).
     */
    suspend fun putCount(key: String, value: Int)
    suspend fun getString(key: String): String?
    suspend fun getInt(key: String): Int?
    suspend fun getCount(key: String): Int?
}
