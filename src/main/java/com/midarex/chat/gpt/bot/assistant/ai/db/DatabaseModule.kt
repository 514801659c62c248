/*
 * Dagger module supplying the app's Room database as a singleton, its history and chat DAOs, and a
 * fresh HistoryData.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

    @Provides
    fun provideHistoryDao(appDatabase: AppDatabase): HistoryDao {
        return appDatabase.historyDao()
    }

    @Provides
    fun provideChatDao(appDatabase: AppDatabase): ChatDao {
        return appDatabase.chatDao()
    }

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // Main-thread queries are allowed, and a schema version change without a migration drops
        // and rebuilds all tables, erasing stored chats and history.
        return Room.databaseBuilder(
            appContext, AppDatabase::class.java, "AppDatabase"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
    }

    @Provides
    fun provideEntity(): HistoryData {
        return HistoryData()
    }
}
