/*
 * Declares Room queries over the HistoryData table: a Flow of all rows, a replacing insert, and
 * deletes by object, by uid or of every row.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {
    @get:Query("SELECT * FROM HistoryData")
    val allHistory: Flow<List<HistoryData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
   fun addHistory(history: HistoryData?)

    @Delete
    fun delete(history: HistoryData?)

    @Query("DELETE FROM HistoryData WHERE uid = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM HistoryData")
    fun deleteAll()
}
