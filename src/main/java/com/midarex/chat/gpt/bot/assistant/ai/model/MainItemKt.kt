/*
 * Reads the bundled main.json asset off the main thread and picks the "functionals" entry whose
 * langCode equals the device's primary language, falling back to the "en" entry. Each prompt
 * object becomes a MainItem with an icon chosen by its position. The list comes back as Compose
 * snapshot state.
 */
@file:JvmName("MainItemKt")

package com.midarex.chat.gpt.bot.assistant.ai.model

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.midarex.chat.gpt.bot.assistant.ai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

val iconResourceMap = mapOf(
    "icon_1" to R.drawable.icon_1,
    "icon_2" to R.drawable.icon_2,
    "icon_3" to R.drawable.icon_3,
    "icon_4" to R.drawable.icon_4,
    "icon_5" to R.drawable.icon_5,
    "icon_6" to R.drawable.icon_6,
    "icon_7" to R.drawable.icon_7,
    "icon_8" to R.drawable.icon_8
)

suspend fun loadItemDataFromJsons(context: Context): MutableState<List<MainItem>> {
    // Reading and parsing run on Dispatchers.IO; a missing asset, malformed JSON or absent key
    // throws out of this function.
    return withContext(Dispatchers.IO) {
        val inputStream = context.assets.open("main.json")
        val jsonString = inputStream.bufferedReader().use { it.readText() }
        val jsonObject = JSONObject(jsonString)
        val functionalsArray = jsonObject.getJSONArray("functionals")
        val listItems = mutableStateListOf<MainItem>()
        // The lowercase language code, such as "ru", is compared exactly, so a region-qualified
        // langCode like "pt-BR" never matches.
        val currentLanguage = context.resources.configuration.locales[0].language
        var languageFound = false

        // Находим язык, соответствующий язык телефона
        for (i in 0 until functionalsArray.length()) {
            val functionalObject = functionalsArray.getJSONObject(i)
            val langCode = functionalObject.getString("langCode")
            if (langCode == currentLanguage) {
                // Set before tasks are read, so a matching entry with an empty prompt array still
                // skips the English fallback and yields an empty list.
                languageFound = true

                val taskList = functionalObject.getJSONArray("prompt")
                for (j in 0 until taskList.length()) {
                    val taskObject = taskList.getJSONObject(j)
                    val id = taskObject.getInt("id")
                    val title = taskObject.getString("title")
                    val subtitle = taskObject.getString("subtitle")
                    val text = taskObject.getString("text")
                    // Icons follow position, not id: the third task (j = 2) gets "icon_3", while a
                    // ninth gets "icon_9", absent from the map, so its icon is 0.
                    val iconKey = "icon_${j + 1}"
                    val iconResId = iconResourceMap[iconKey] ?: 0
                    listItems.add(MainItem(id, title, subtitle, text, iconResId))
                }
                // Only the first matching entry is used; later duplicates are ignored.
                break
            }
        }
        // Если язык не найден используем анг
        if (!languageFound) {
            // If there is no "en" entry either, the list stays empty rather than failing.
            for (i in 0 until functionalsArray.length()) {
                val functionalObject = functionalsArray.getJSONObject(i)
                val langCode = functionalObject.getString("langCode")
                if (langCode == "en") {
                    val taskList = functionalObject.getJSONArray("prompt")
                    for (j in 0 until taskList.length()) {
                        val taskObject = taskList.getJSONObject(j)
                        val id = taskObject.getInt("id")
                        val title = taskObject.getString("title")
                        val subtitle = taskObject.getString("subtitle")
                        val text = taskObject.getString("text")
                        val iconKey = "icon_${j + 1}"
                        val iconResId = iconResourceMap[iconKey] ?: 0
                        listItems.add(MainItem(id, title, subtitle, text, iconResId))
                    }
                    break
                }
            }
        }
        // The state's value is the snapshot list itself, so Compose tracks changes to its contents
        // as well as reassignment.
        mutableStateOf(listItems)
    }
}
