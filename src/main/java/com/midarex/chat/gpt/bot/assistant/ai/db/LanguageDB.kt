/*
 * Keeps the selectable languages in SharedManager and tracks which entry is active. It rebuilds
 * the list from the string-array resources when a resource name is missing from it. Every lookup
 * goes through getLanguages, which writes the list back each time.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

import android.content.Context
import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.preferences.SharedManager
import java.util.Locale
import javax.inject.Inject

class LanguageDB @Inject constructor(
    private val application: Context,
    private val sharedManager: SharedManager
) {
    fun getLanguages(): List<LanguageData> {
        val names = application.resources.getStringArray(R.array.languages).toList()
        val codes = application.resources.getStringArray(R.array.language_codes).toList()

        val allData = sharedManager.languagesList.list
        // Set when any resource name has no stored entry, for example on first run when the stored
        // list is empty.
        var shouldResetList = false
        val finalNames = names.filter {
            if (allData.find { loc -> loc.name == it } == null) {
                shouldResetList = true
                false
            } else {
                true
            }
        }

        val finalList = if (shouldResetList) {
            // The active flag carries over by position: the entry whose index equals that of the
            // first stored active entry gets it. The codes array must be at least as long as
            // names.
            names.mapIndexed { index, name ->
                val activeIndex = allData.indexOfFirst { it.isActive }
                LanguageData(
                    index,
                    name,
                    codes[index],
                    index == activeIndex,
                )
            }.toMutableList()
        } else {
            allData.toMutableList()
        }

        // Makes sure one entry is active whenever the list is non-empty, which getActiveLang
        // relies on.
        if (finalList.isNotEmpty() && finalList.find { it.isActive } == null) {
            finalList.first().isActive = true
        }

        sharedManager.languagesList = LanguagesListData(finalList)
        return finalList
    }

    fun updateActiveLanguage(item: LanguageData): List<LanguageData> {
        val list = sharedManager.languagesList.list.apply {
            forEach {
                // Matching is by code; if no entry has the item's code, none stays active until
                // getLanguages marks the first one.
                it.isActive = it.code == item.code
            }
        }
        sharedManager.languagesList = LanguagesListData(list)
        return sharedManager.languagesList.list
    }

    fun searchLanguage(str:String): List<LanguageData> {
        return getLanguages().filter {
            it.name.lowercase(Locale.getDefault()).contains(str.lowercase(Locale.getDefault()))
        }
    }
    fun getActiveLangCode(): String {
        val systemLanguageCode = sharedManager.systemLanguageCode
        return if (getActiveLang().code.isEmpty()) {
            systemLanguageCode
        } else {
            getActiveLang().code
        }
    }
    fun getActiveLangName(): String {
        return getActiveLang().name
    }
    private fun getActiveLang(): LanguageData {
        return getLanguages().first{
            it.isActive
        }
    }
 }
