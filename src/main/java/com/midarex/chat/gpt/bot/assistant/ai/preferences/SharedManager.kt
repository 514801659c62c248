/*
 * Exposes stored app settings as typed properties backed by one injected SharedPreferences and
 * Gson. Each getter reads through PreferenceHelper's get with its own default. Each setter writes
 * through set and also updates the backing field, which no getter reads, so the initial values are
 * never returned. The language list is stored as a JSON string and decoded again on every read.
 */
package com.midarex.chat.gpt.bot.assistant.ai.preferences

import android.content.SharedPreferences
import com.midarex.chat.gpt.bot.assistant.ai.db.LanguagesListData
import com.midarex.chat.gpt.bot.assistant.ai.preferences.PreferenceHelper.get
import com.midarex.chat.gpt.bot.assistant.ai.preferences.PreferenceHelper.set
import com.google.gson.Gson
import javax.inject.Inject

class SharedManager @Inject constructor(
    private val preferences: SharedPreferences,
    private val gson: Gson
) {

    var hasPremium: Boolean = false
        get() = preferences[Constants.PREF_HAS_PREMIUM, false]
        set(value) {
            preferences[Constants.PREF_HAS_PREMIUM] = value
            field = value
        }

    var firstTime: Boolean = true
        get() = preferences[Constants.PREF_FIRST_TIME, true]
        set(value) {
            preferences[Constants.PREF_FIRST_TIME] = value
            field = value
        }

    var lastVersion: String = ""
        get() = preferences[Constants.PREF_LAST_VERSION, ""]
        set(value) {
            preferences[Constants.PREF_LAST_VERSION] = value
            field = value
        }

    var systemLanguageCode: String = ""
        get() = preferences[Constants.PREF_SYSTEM_LANGUAGE_CODE, ""]
        set(value) {
            preferences[Constants.PREF_SYSTEM_LANGUAGE_CODE] = value
            field = value
        }

    /**
     * An unset key reads as false here, because the getter's default applies rather than the true
     * initializer.
     */
    var isMIUIAsked: Boolean = true
        get() = preferences[Constants.PREF_IS_MIUI_ASKED, false]
        set(value) {
            preferences[Constants.PREF_IS_MIUI_ASKED] = value
            field = value
        }

    var isAutoStartAsked: Boolean = true
        get() = preferences[Constants.PREF_IS_AUTO_START_ASKED, false]
        set(value) {
            preferences[Constants.PREF_IS_AUTO_START_ASKED] = value
            field = value
        }

    /**
     * An unset key yields an empty string, which Gson decodes as null, so the elvis operator
     * returns a fresh empty LanguagesListData.
     */
    var languagesList: LanguagesListData = LanguagesListData()
        get() = gson.fromJson(
                preferences[Constants.PREF_LANGUAGES_LIST, ""],
                LanguagesListData::class.java
            )
                ?: LanguagesListData()
        set(value) {
            preferences[Constants.PREF_LANGUAGES_LIST] = gson.toJson(value)
            field = value
        }


    /**
     * Clears every key in this preferences file, so every property falls back to its getter
     * default; apply writes asynchronously.
     */
    fun deleteAll() {
        preferences.edit().clear().apply()
    }
}
