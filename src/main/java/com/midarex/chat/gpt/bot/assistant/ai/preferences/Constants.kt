/*
 * Holds compile-time constants shared by the app: lock-screen case numbers, a -1L long value, web
 * addresses, SharedPreferences key names and billing identifiers, with no state or behavior.
 */
package com.midarex.chat.gpt.bot.assistant.ai.preferences

object Constants {
    const val LOCK_SCREEN_CASE_1 = 1
    const val LOCK_SCREEN_CASE_2 = 2
    const val LOCK_SCREEN_CASE_3 = 3
    const val LOCK_SCREEN_CASE_4 = 4

    const val LONG_VALUE_NOTHING = -1L

    const val TERMS_OF_USE =
        "https://docs.example/document/terms-of-use"
    const val PRIVACY_POLICY =
        "https://docs.example/document/privacy-policy"

    const val SITE_PLAY_STORE_DEVELOPER =
        "https://play.google.com/store/apps/developer?id=Example_Developer"
    /**
     * Ends with the query key only, so callers must append an application id to form a full store
     * address.
     */
    const val SITE_PLAY_STORE = "https://play.google.com/store/apps/details?id="
    const val SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions"


    /**
     * SharedManager reads and writes these key names; renaming one leaves any value stored under
     * the old name unread.
     */
    const val PREF_LAST_VERSION = "pref_last_version"
    const val PREF_FIRST_TIME = "pref_first_time"
    const val PREF_SYSTEM_LANGUAGE_CODE = "pref_system_language_code"
    const val PREF_IS_MIUI_ASKED = "pref_is_miui_asked"
    const val PREF_IS_AUTO_START_ASKED = "pref_is_auto_start_asked"
    const val PREF_LANGUAGES_LIST = "pref_languages_list"
    const val PREF_HAS_PREMIUM = "pref_has_premium"


    const val BILLING_SUBS_YEAR = "sub_year"
    const val BILLING_SUBS_MONTH = "month_subscribegpt"
}
