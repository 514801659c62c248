/*
 * Lists the fixed bottom-bar tabs, each pairing the navigation route string with string and
 * drawable resource ids for its label and icon.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.bottombar

import com.midarex.chat.gpt.bot.assistant.ai.R

sealed class BottomNavItem(val route: String, val title: Int, val icon: Int)
{
    object Chat: BottomNavItem("chats", R.string.chats, R.drawable.chat_icon)
    object Task: BottomNavItem("tasks", R.string.tasks_for_ai, R.drawable.task_icon)
    object History: BottomNavItem("history", R.string.history, R.drawable.history_icon)
}
