/*
 * Keeps one process-wide locale that setLanguage replaces; @Volatile makes a new language seen by
 * the next read on any thread. setLanguage("de") gives a locale with a language only and no
 * country.
 */
package com.valvorix.common.common_utils.language

import java.util.Locale

/**
 * Holds the locale of the app's content language; formatting of dates and names uses it. Until a
 * language is set, the device locale is used.
 */
object LanguageHelper {

    @Volatile
    private var locale: Locale? = null

    fun getLocale(): Locale = locale ?: Locale.getDefault()

    fun setLanguage(languageCode: String) {
        locale = Locale(languageCode)
    }
}
