/*
 * Adds the changing of the language code to its reading.
 */
package com.valvorix.common.common_utils.language

/**
 * Reads and changes the app's content language.
 */
interface LanguageManager : LanguageProvider {
    fun setLanguage(languageCode: String)
}
