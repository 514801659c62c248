/*
 * Models the settings entries as singleton objects of a sealed class, each carrying an icon and a
 * title resource id. setItems fixes their order, from Share to MoreApps.
 */
package com.midarex.chat.gpt.bot.assistant.ai.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.midarex.chat.gpt.bot.assistant.ai.R

/**
 * The ids are var properties on shared objects, so assigning one changes it for every holder of
 * that entry.
 */
sealed class SettingsItem(@DrawableRes var iconResId: Int, @StringRes var titleResId: Int) {
    object ManageSubscriptions :
        SettingsItem(R.drawable.subscription_icon, R.string.nav_subscription)

    object RateUs : SettingsItem(R.drawable.rate_icon, R.string.nav_rate_us)
    object MoreApps : SettingsItem(R.drawable.more_icon, R.string.nav_more_apps)
    object Contact : SettingsItem(R.drawable.support_icon, R.string.nav_contact)
    object Terms : SettingsItem(R.drawable.terms_icon, R.string.nav_terms)
    object Privacy : SettingsItem(R.drawable.privacy_icon, R.string.nav_privacy)
    object Share : SettingsItem(R.drawable.share_icon, R.string.nav_share)
}

val setItems = arrayListOf(SettingsItem.Share, SettingsItem.RateUs, SettingsItem.Contact, SettingsItem.Terms, SettingsItem.Privacy, SettingsItem.ManageSubscriptions, SettingsItem.MoreApps)
