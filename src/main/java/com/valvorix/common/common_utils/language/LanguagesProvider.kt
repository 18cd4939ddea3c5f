/*
 * Supplies the full list of codes that can be chosen; setting one is LanguageManager's job.
 */
package com.valvorix.common.common_utils.language

/**
 * Gives the codes of the content languages the user can choose from.
 */
interface LanguagesProvider {
    fun getLanguages(): List<String>
}
