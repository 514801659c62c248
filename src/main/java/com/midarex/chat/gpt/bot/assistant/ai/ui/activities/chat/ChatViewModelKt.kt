/*
 * Substitutes user answers into a template text, returning a new string and leaving the input
 * unchanged.
 */
@file:JvmName("ChatViewModelKt")

package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.chat

fun fillPlaceholdersInText(text: String, userResponses: List<String>): String {
    var result = text
    // The answer at index i replaces every "{placeholder(i+1)}" token, so ["Rome"] turns "Visit
    // {placeholder1}" into "Visit Rome"; tokens without a matching answer stay as written.
    userResponses.forEachIndexed { index, response ->
        result = result.replace("{placeholder${index + 1}}", response)
    }
    return result
}
