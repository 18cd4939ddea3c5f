/*
 * Defines settings kept on the device: the languages, the default season id, the last saved time
 * zone and a flag for whether the swipe menu was shown.
 */
package com.valvorix.core.core_settings.data.main_settings

/**
 * Settings kept on the device.
 */
interface SettingsLocalSource {
    /**
     * Content language, as a lower-case code such as "en".
     */
    fun getLanguage(): String

    /**
     * Stores the code that getLanguage returns from then on.
     */
    fun setLanguage(language: String)

    /**
     * Language of the interface, as a lower-case code such as "en".
     */
    fun getLanguageCode(): String

    /**
     * Id of the season that the app shows by default.
     */
    fun getCurrentSeasonId(): String

    /**
     * Time zone id of the device when the settings were last saved, such as "Europe/London".
     */
    fun getTimeZone(): String

    /**
     * getShownSwipeMenuFlag reads this value back.
     */
    fun setShownSwipeMenuFlag(shown: Boolean)

    fun getShownSwipeMenuFlag(): Boolean
}
