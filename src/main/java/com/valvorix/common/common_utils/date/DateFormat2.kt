/*
 * Turns an epoch time into text with a new SimpleDateFormat on each call, which keeps concurrent
 * calls apart since SimpleDateFormat holds mutable state; the device's default time zone applies.
 */
package com.valvorix.common.common_utils.date

import com.valvorix.common.common_utils.language.LanguageHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats times in milliseconds with a SimpleDateFormat pattern, in the app's content language.
 */
class DateFormat2 {

    fun format(timeMs: Long, pattern: String): String =
        SimpleDateFormat(pattern, LanguageHelper.getLocale()).format(Date(timeMs))
}
