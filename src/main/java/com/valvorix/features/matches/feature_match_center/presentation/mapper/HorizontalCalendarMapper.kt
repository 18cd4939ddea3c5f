/*
 * Builds the horizontal calendar strip. It produces one item per day from one average Gregorian
 * year before the given date (or now, when it is null) to one year after. Each item marks whether
 * it is the selected day and whether any favorite match falls on it. Days are compared as
 * "dd/MM/yyyy" strings in the default locale and time zone. The formatters are lazy and
 * unsynchronized, so concurrent calls on one instance would share them.
 */
package com.valvorix.features.matches.feature_match_center.presentation.mapper

import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterHorizontalCalendarItemUIModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HorizontalCalendarMapper {

    private val idDateFormat by lazy(LazyThreadSafetyMode.NONE) { SimpleDateFormat(ID_DATA_FORMAT, Locale.getDefault()) }
    private val dayNameDateFormat by lazy(LazyThreadSafetyMode.NONE) { SimpleDateFormat(DAY_NAME_DATE_FORMAT, Locale.getDefault()) }

    fun getCalendarItems(
        date: Long?,
        favoriteMatchesDates: List<Long>
    ) = buildCalendarItems(date ?: System.currentTimeMillis(), favoriteMatchesDates)

    private fun buildCalendarItems(
        date: Long,
        favoriteMatchesDates: List<Long>
    ): List<MatchCenterHorizontalCalendarItemUIModel> {
        // Favorite timestamps are reduced to day strings, so a match at any time of day flags that
        // whole day.
        val favoriteMatchesDatesSet =
            favoriteMatchesDates.map { idDateFormat.format(Date(it)) }.toSet()
        // The start keeps the given time of day minus 365.2425 days, so it is shifted 5h49m12s
        // earlier. Stepping one day at a time until the exclusive end, 730.485 days later, yields
        // about 731 items.
        val calendarStartDateTimeInMills = date.minus(YEAR)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date(calendarStartDateTimeInMills)

        val calendarEndDateTimeInMills = date.plus(YEAR)
        return mutableListOf<MatchCenterHorizontalCalendarItemUIModel>().apply {
            // The selected item is found by day string, not by exact milliseconds.
            val selectedDate = idDateFormat.format(Date(date))
            while (calendar.time.time < calendarEndDateTimeInMills) {
                add(
                    MatchCenterHorizontalCalendarItemUIModel(
                        id = idDateFormat.format(calendar.time).let {
                            "calendar_date_${it}_item_id"
                        },
                        dateItemId = idDateFormat.format(calendar.time),
                        number = calendar.get(Calendar.DAY_OF_MONTH).toString(),
                        dayName = dayNameDateFormat.format(calendar.time),
                        dateMs = calendar.time.time,
                        hasFavoriteMatches = favoriteMatchesDatesSet.contains(
                            idDateFormat.format(
                                calendar.time
                            )
                        ),
                        selected = selectedDate == idDateFormat.format(calendar.time)
                    )
                )
                // Calendar.DATE advances by one calendar day, so the local time of day in dateMs
                // stays the same across daylight-saving changes.
                calendar.add(Calendar.DATE, 1)
            }
        }
    }

    private companion object {
        // Average Gregorian year in milliseconds
        private const val YEAR = 31_556_952_000L
        private const val ID_DATA_FORMAT = "dd/MM/yyyy"
        private const val DAY_NAME_DATE_FORMAT = "EE"
    }
}
