/*
 * Holds the stored language list; getActiveCode returns the first active code, or the passed
 * fallback if none is active.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

class LanguagesListData(
    val list :MutableList<LanguageData> = mutableListOf()
){
    fun getActiveCode(systemLanguage:String): String {
        return list.find { it.isActive }?.code ?: systemLanguage
    }
}
