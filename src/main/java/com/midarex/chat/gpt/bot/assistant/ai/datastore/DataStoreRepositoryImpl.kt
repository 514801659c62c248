/*
 * Backs DataStoreRepository with typed Preferences keys. Writes go through edit, which applies
 * each change as one atomic update of the file. Reads take the first snapshot emitted by the data
 * flow. putCount and getCount reuse the int path, so putCount("n", 3) followed by getInt("n")
 * returns 3.
 */
package com.midarex.chat.gpt.bot.assistant.ai.datastore

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first

/**
 * Every value lives in one Preferences DataStore file of the application; DbModule keeps one
 * instance, as a file may have only one active DataStore.
 */
class DataStoreRepositoryImpl(context: Context) : DataStoreRepository {
    private val dataStore = PreferenceDataStoreFactory.create {
        // preferencesDataStoreFile places this file under the app's files/datastore directory.
        context.preferencesDataStoreFile("data_store")
    }

    override suspend fun putString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    override suspend fun putInt(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    override suspend fun putCount(key: String, value: Int) = putInt(key, value)

    override suspend fun getString(key: String): String? =
        dataStore.data.first()[stringPreferencesKey(key)]

    override suspend fun getInt(key: String): Int? =
        dataStore.data.first()[intPreferencesKey(key)]

    override suspend fun getCount(key: String): Int? = getInt(key)
}
