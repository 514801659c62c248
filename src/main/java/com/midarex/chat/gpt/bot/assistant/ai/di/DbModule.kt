/*
 * Supplies storage and speech dependencies to Dagger. The language database, built from the
 * Application and the SharedManager wrapper, and the DataStore repository, built from the
 * application Context, are singletons. The text-to-speech helper is unscoped.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di

import android.app.Application
import android.content.Context
import com.midarex.chat.gpt.bot.assistant.ai.datastore.DataStoreRepository
import com.midarex.chat.gpt.bot.assistant.ai.datastore.DataStoreRepositoryImpl
import com.midarex.chat.gpt.bot.assistant.ai.db.LanguageDB
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.midarex.chat.gpt.bot.assistant.ai.utils.speech.TextToSpeechHelper
import com.midarex.chat.gpt.bot.assistant.ai.utils.speech.TextToSpeechHelperImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DbModule {
    @Singleton
    @Provides
    fun provideLanguageDb(
        application: Application,
        sharedManager: SharedManager
    ): LanguageDB {
        return LanguageDB(application, sharedManager)
    }

    @Singleton
    @Provides
    fun provideDataStoreRepository(
        @ApplicationContext app: Context
    ): DataStoreRepository =
        DataStoreRepositoryImpl(app)

    @Provides
    fun provideTextToSpeechHelper(
        @ApplicationContext context: Context
    ): TextToSpeechHelper {
        return TextToSpeechHelperImpl(context)
    }
}
