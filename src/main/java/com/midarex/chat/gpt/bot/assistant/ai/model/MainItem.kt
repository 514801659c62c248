/*
 * One task entry: an id, three texts and an icon drawable id, which the loader sets to 0 past the
 * eighth task.
 */
package com.midarex.chat.gpt.bot.assistant.ai.model

data class MainItem(
    val id: Int,
    val title: String,
    val subtitle: String,
    val text: String,
    val iconDrawable: Int
)
