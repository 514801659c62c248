/*
 * Lets SharedPreferences be read and written with index syntax, prefs[key, default] and prefs[key]
 * = value. customPrefs opens a private preferences file by name. The setter dispatches on the
 * runtime type of the value, and the getter dispatches on its reified type parameter and passes
 * the default to the matching typed getter.
 */
package com.midarex.chat.gpt.bot.assistant.ai.preferences

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {

    fun customPrefs(context: Context, name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Creates one editor per call and applies it asynchronously, so each assignment is a separate
     * write.
     */
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * A null value, or any type outside these five such as Double, throws
     * UnsupportedOperationException instead of removing the key.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            is Int -> edit { it.putInt(key, value) }
            is Long -> edit { it.putLong(key, value) }
            is Float -> edit { it.putFloat(key, value) }
            is String -> edit { it.putString(key, value) }
            is Boolean -> edit { it.putBoolean(key, value) }
            else -> throw UnsupportedOperationException("Not implemented type")
        }
    }

    /**
     * T is reified, so its class is known at runtime; for example prefs[key, 0L] selects getLong,
     * while any other type throws.
     */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T): T {
        return when (T::class) {
            Int::class -> getInt(key, (defaultValue as Int)) as T
            Long::class -> getLong(key, (defaultValue as Long)) as T
            Float::class -> getFloat(key, (defaultValue as Float)) as T
            String::class -> getString(key, (defaultValue as String)) as T
            Boolean::class -> getBoolean(key, (defaultValue as Boolean)) as T
            else -> throw UnsupportedOperationException("Not implemented type")
        }
    }
}
