/*
 * Builds the preferences chain: the application Context, exposed as plain Context by
 * provideContext, opens a private SharedPreferences file, which SharedManager wraps together with
 * a new Gson. No binding is scoped, so each injection calls these methods again.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di

import android.content.Context
import android.content.SharedPreferences
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class SharedModule {

    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // The file name is the app_name string, so changing or translating that string opens a
        // different preferences file.
        return context.getSharedPreferences(
            context.resources.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
    }

    @Provides
    fun providesSharedManager(preferences: SharedPreferences): SharedManager {
        return SharedManager(preferences, Gson())
    }

    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context

}
