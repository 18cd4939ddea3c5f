/*
 * Lists the offered content languages from a string-array resource. languageName names a language
 * in its own locale and capitalizes the first character in that locale, so "fr" gives "Français".
 */
package com.valvorix.feature.feature_profile.domain.interactor.settings

import android.content.Context
import com.valvorix.common.common_utils.language.LanguagesProvider
import java.util.Locale
import org.talnotix.mu.R

/**
 * The content languages that the app offers, from its resources.
 */
class LanguagesProviderImpl(private val context: Context) : LanguagesProvider {
    /**
     * The order and any duplicates come straight from the resource array.
     */
    override fun getLanguages(): List<String> = context.resources.getStringArray(R.array.profile_languages).toList()
}

/**
 * The language's own name for itself, such as "Deutsch" for "de".
 */
fun languageName(languageCode: String): String =
    Locale(languageCode).let { locale -> locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) } }
