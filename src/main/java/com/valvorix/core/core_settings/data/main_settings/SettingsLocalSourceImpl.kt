/*
 * Backs SettingsLocalSource with the private "settings" shared preferences. A missing key falls
 * back to a device value or to an empty string. Writes go through apply, so they are queued and
 * not written synchronously.
 */
package com.valvorix.core.core_settings.data.main_settings

import android.content.Context
import com.valvorix.common.common_utils.language.LanguageHelper
import java.util.Locale
import java.util.TimeZone

/**
 * Keeps the settings in shared preferences; a setting never saved falls back to the device's.
 */
class SettingsLocalSourceImpl(context: Context) : SettingsLocalSource {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * A null from preferences means no language was saved, so the language of LanguageHelper's
     * locale is used instead.
     */
    override fun getLanguage(): String =
        preferences.getString(KEY_LANGUAGE, null) ?: LanguageHelper.getLocale().language

    override fun setLanguage(language: String) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply()
    }

    /**
     * Not stored; read from the default Locale on every call, so it follows any locale change at
     * once.
     */
    override fun getLanguageCode(): String = Locale.getDefault().language

    /**
     * An unsaved season id comes back as an empty string, never as null.
     */
    override fun getCurrentSeasonId(): String = preferences.getString(KEY_SEASON_ID, null).orEmpty()

    /**
     * With no saved value, this is the id of the device's current default time zone.
     */
    override fun getTimeZone(): String = preferences.getString(KEY_TIME_ZONE, null) ?: TimeZone.getDefault().id

    override fun setShownSwipeMenuFlag(shown: Boolean) {
        preferences.edit().putBoolean(KEY_SWIPE_MENU_SHOWN, shown).apply()
    }

    /**
     * False until setShownSwipeMenuFlag has stored a value.
     */
    override fun getShownSwipeMenuFlag() = preferences.getBoolean(KEY_SWIPE_MENU_SHOWN, false)

    private companion object {
        const val KEY_LANGUAGE = "language"
        const val KEY_SEASON_ID = "current_season_id"
        const val KEY_TIME_ZONE = "time_zone"
        const val KEY_SWIPE_MENU_SHOWN = "swipe_menu_shown"
    }
}
