/*
 * Capitalizes in the content language's locale, which matters where case rules differ, as in
 * Turkish, where 'i' becomes 'İ'; capitalizeFirstLetter gives the same result.
 */
package com.valvorix.common.common_utils.extension

import com.valvorix.common.common_utils.language.LanguageHelper

/**
 * Upper-cases the first character in the app's content language: "пн" gives "Пн".
 */
fun String.capitalizeFirst(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(LanguageHelper.getLocale()) else it.toString() }

fun String.capitalizeFirstLetter(): String = capitalizeFirst()
