/*
 * Room database over the history, chat message and chat category tables at schema version 33,
 * exposing the history and chat DAOs.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [HistoryData::class, ChatMessage::class, ChatCategory::class], version = 33,
    exportSchema = true,
)


abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao

    abstract fun chatDao(): ChatDao
}
