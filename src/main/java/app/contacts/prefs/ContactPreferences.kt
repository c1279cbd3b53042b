package app.contacts.prefs

import android.content.Context
import app.prefs.PrefsHolder

/**
 * Each getter reads SharedPreferences on every access, so values are never cached and always
 * reflect the last committed write.
 */
class ContactPreferences(context: Context) : PrefsHolder(context) {

    val ignoredContactSources: HashSet<String>
        get() = prefs.getStringSet(
            "ignored_contact_sources_2",
            hashSetOf(".")
        ) as HashSet<String>

    val showContactThumbnails: Boolean
        get() = prefs.getBoolean("show_contact_thumbnails", true)

    val showPhoneNumbers: Boolean
        get() = prefs.getBoolean("show_phone_numbers", false)

    val showContactFields: Int
        get() = prefs.getInt("show_contact_fields", 7146)

    val showTabs: Int
        get() = prefs.getInt("show_tabs", 11)

    var lastUsedContactSource: String
        get() = prefs.getString("last_used_contact_source", "")!!
        set(lastUsedContactSource) = prefs.edit().putString("last_used_contact_source", lastUsedContactSource).apply()

    val onContactClick: Int
        get() = prefs.getInt("on_contact_click", 2)

    val showCallConfirmation: Boolean
        get() = prefs.getBoolean("show_call_confirmation", false)

    val showOnlyContactsWithNumbers: Boolean
        get() = prefs.getBoolean("show_only_contacts_with_numbers", false)

    val showDialpadButton: Boolean
        get() = prefs.getBoolean("show_dialpad_button", true)

    /** 1 contacts, 8 favorites, 3 groups, 0 the last used tab. */
    val defaultTab: Int
        get() = prefs.getInt("default_tab", 0)

    /** The page Main showed when it last paused, which the "last used" default tab opens. */
    var lastUsedViewPagerPage: Int
        get() = prefs.getInt("last_used_view_pager_page", 0)
        set(lastUsedViewPagerPage) = prefs.edit().putInt("last_used_view_pager_page", lastUsedViewPagerPage).apply()

    /** The getters read the file on each access, so there is nothing to read ahead. */
    fun load() {}

}
