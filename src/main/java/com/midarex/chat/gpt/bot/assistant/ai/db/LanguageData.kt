/*
 * Holds one language's position, display name, code and mutable active flag.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db

class LanguageData(
    val index: Int,
    val name: String,
    val code: String,
    var isActive : Boolean,
)
