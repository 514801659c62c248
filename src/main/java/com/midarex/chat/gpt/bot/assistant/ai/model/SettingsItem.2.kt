package com.midarex.chat.gpt.bot.assistant.ai.model

/**
 * The list order is the order the settings entries are shown in, so reordering here reorders the
 * screen.
 */
val setItems = arrayListOf(SettingsItem.Share, SettingsItem.RateUs, SettingsItem.Contact, SettingsItem.Terms, SettingsItem.Privacy, SettingsItem.ManageSubscriptions, SettingsItem.MoreApps)
