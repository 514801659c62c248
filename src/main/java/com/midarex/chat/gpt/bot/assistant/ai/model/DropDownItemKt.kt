/*
 * Fixes the dropdown entries in order (delete, copy, share, listen), each with its label string
 * and icon drawable.
 */
@file:JvmName("DropDownItemKt")

package com.midarex.chat.gpt.bot.assistant.ai.model

import com.midarex.chat.gpt.bot.assistant.ai.R

val dropdownItems = listOf(
    DropDownItem(R.string.delete_str, R.drawable.drop_delete),
    DropDownItem(R.string.copy_str, R.drawable.drop_copy),
    DropDownItem(R.string.share_str, R.drawable.drop_share),
    DropDownItem(R.string.listen_str, R.drawable.drop_listen)
)
