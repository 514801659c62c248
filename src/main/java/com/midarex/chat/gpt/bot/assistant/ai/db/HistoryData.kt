/*
 * Defines the Room row for one saved question and its answer; with a uid of 0, Room generates the
 * key on insert.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HistoryData(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid") var uid: Int = 0,
    @ColumnInfo(name = "textQuestion") var textQuestion: String = "",
    @ColumnInfo(name = "textAnswer") var textAnswer: String = "",
)
