/*
 * Read-only side of the content language, which LanguageManager extends with a setter.
 */
package com.valvorix.common.common_utils.language

/**
 * Gives the code of the app's content language, such as "en".
 */
interface LanguageProvider {
    fun getLanguage(): String
}
