/*
 * Turns epoch milliseconds into calendar facts and display strings for the local time zone.
 * getDaysDifference compares the starts of days, and DateFormatter uses its result to choose
 * either a named day or a date pattern. Every call to format or formatDateId builds a new
 * SimpleDateFormat.
 */
package com.valvorix.common.common_ui.presentation

import com.valvorix.common.common_strings.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers for screens; all of them read the device clock and time zone.
 */
object DateTimeUIUtils {

    /**
     * The number of milliseconds in 24 hours. A day that crosses a daylight-saving change lasts 23
     * or 25 hours, which is why getDaysDifference rounds: for example, 23 hours divided by 24
     * gives 0.958, which rounds to 1.
     */
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    private fun calendarOf(timeMs: Long): Calendar = Calendar.getInstance().apply { timeInMillis = timeMs }

    /**
     * Moves the time to local midnight of the same day, so 18:30 on the 24th becomes 00:00 on the
     * 24th.
     */
    private fun startOfDay(timeMs: Long): Long = calendarOf(timeMs).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Compares only the year field, so 31 December and the following 1 January count as different
     * years.
     */
    fun isCurrentYear(timeMs: Long): Boolean =
        calendarOf(timeMs).get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Whole calendar days from today to [date]: 0 today, 1 tomorrow, -1 yesterday.
     */
    fun getDaysDifference(date: Long, now: Long = System.currentTimeMillis()): Long =
        Math.round((startOfDay(date) - startOfDay(now)) / DAY_MS.toDouble())

    /**
     * Week numbering follows the first-day-of-week and minimal-days rules of the device locale.
     */
    fun getCurrentWeek(): Int = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)

    /**
     * The day of [timeMs] as a key for list item ids, e.g. "24_05_2025".
     */
    fun formatDateId(timeMs: Long): String = SimpleDateFormat("dd_MM_yyyy", Locale.US).format(Date(timeMs))

    /**
     * Formats match dates: today, tomorrow and yesterday by name, other days as "d MMMM", with the
     * year added outside the current year.
     */
    object DateFormatter {

        // Measures against the device clock. For example, a match at 00:10 tomorrow gives 1 and
        // shows the tomorrow string, even when it is less than an hour away.
        fun formatDate(getString: (Int) -> String, timeMs: Long, withYear: Boolean = false): String =
            when (getDaysDifference(timeMs)) {
                0L -> getString(R.string.date_today)
                1L -> getString(R.string.date_tomorrow)
                -1L -> getString(R.string.date_yesterday)
                else -> format(timeMs, if (withYear || !isCurrentYear(timeMs)) "d MMMM yyyy" else "d MMMM")
            }

        /**
         * The day as in [formatDate], then the start time, e.g. "Tomorrow, 18:30".
         */
        fun formatDateTime(getString: (Int) -> String, timeMs: Long, withYear: Boolean): String =
            "${formatDate(getString, timeMs, withYear)}, ${format(timeMs, "HH:mm")}"

        // Month names follow the device locale, whereas formatDateId fixes Locale.US to keep its
        // keys stable.
        private fun format(timeMs: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMs))
    }
}
