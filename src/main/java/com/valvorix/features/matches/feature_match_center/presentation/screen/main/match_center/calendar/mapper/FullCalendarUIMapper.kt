/*
 * Builds the state for a month-paged calendar. It makes one item per day from about a year before
 * an anchor date to about a year after it. Selected and favorite days are matched by a
 * day/month/year key, so time of day is ignored. The days are split into month pages, each with a
 * Monday-first start column. createState is the entry point and also supplies localized
 * Monday-to-Sunday header names. The formatters are lazily created with no synchronization and
 * keep the locale read at first use.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.mapper

import android.os.Build
import android.text.format.DateUtils
import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterCalendarItemUIModel
import com.valvorix.common.common_utils.extension.capitalizeFirst
import com.valvorix.common.common_utils.language.LanguageHelper
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.model.CalendarPageUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.state.FullCalendarState
import java.text.SimpleDateFormat
import java.time.Month
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date

internal class FullCalendarUIMapper {
    /**
     * This day/month/year key identifies a calendar day for item ids and for selected and favorite
     * matching.
     */
    private val idDateFormat by lazy(LazyThreadSafetyMode.NONE) { SimpleDateFormat("dd/MM/yyyy", LanguageHelper.getLocale()) }
    private val dayNameDateFormat by lazy(LazyThreadSafetyMode.NONE) { SimpleDateFormat("EE", LanguageHelper.getLocale()) }
    private val yearNameDateFormat by lazy(LazyThreadSafetyMode.NONE) { SimpleDateFormat("yyyy", LanguageHelper.getLocale()) }

    private fun createCalendarDays(
        favoriteMatchesDates: List<Long>,
        anchorDateMs: Long,
        selectedDateMs: Long
    ): List<MatchCenterCalendarItemUIModel> {
        // The favorite timestamps become day keys in a set, so several matches on one day collapse
        // to one entry.
        val favoriteDateKeys = favoriteMatchesDates.map { idDateFormat.format(Date(it)) }.toSet()
        var dateMs: Long
        var isSelected: Boolean
        var isFavorite: Boolean
        var day: String
        var itemId: String
        var dateKey: String

        // 365.2425 days equals 31,556,952,000 ms. The window runs from the anchor minus that span
        // up to, but not including, the anchor plus it.
        val endMs = anchorDateMs + (DateUtils.DAY_IN_MILLIS * 365.2425).toLong()
        // The start keeps the anchor's time of day, and each step advances one calendar day,
        // giving roughly 730 items.
        val calendar = Calendar.getInstance().apply { time = Date(anchorDateMs - (DateUtils.DAY_IN_MILLIS * 365.2425).toLong()) }

        val selectedDateKey = idDateFormat.format(Date(selectedDateMs))
        return mutableListOf<MatchCenterCalendarItemUIModel>().apply {
            while (calendar.timeInMillis < endMs) {
                dateKey = idDateFormat.format(calendar.time)
                // Ids take the form calendar_date_<dd/MM/yyyy>_item_id, which makes them unique
                // per day within the window.
                itemId = "${CALENDAR_DATE_ID_PATTERN}_${dateKey}_item_id"
                day = calendar[Calendar.DAY_OF_MONTH].toString()
                dateMs = calendar.time.time
                // Comparing keys marks the selected day whatever its time component.
                isSelected = dateKey == selectedDateKey
                isFavorite = favoriteDateKeys.contains(dateKey)
                add(
                    MatchCenterCalendarItemUIModel(
                        id = itemId,
                        number = day,
                        dateMs = dateMs,
                        isSelected = isSelected,
                        hasFavoriteMatches = isFavorite
                    )
                )
                // Adding to DAY_OF_MONTH rolls over month and year ends.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }
    /**
     * Calendar numbers Sunday as 1 through Saturday as 7. So it + 2 for it = 0..5 yields Monday to
     * Saturday, and Sunday is appended last. Setting DAY_OF_WEEK moves within the current week,
     * and only the weekday name is used.
     */
    private fun createWeekDayNames(): List<String> {
        val calendar = Calendar.getInstance()
        return mutableListOf<String>().apply {
            repeat(6) {
                calendar[Calendar.DAY_OF_WEEK] = it + 2
                add(dayNameDateFormat.format(calendar.time).capitalizeFirst())
            }
            calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            add(dayNameDateFormat.format(calendar.time).capitalizeFirst())
        }
    }

    private fun groupDaysByMonth(
        favoriteMatchesDates: List<Long>,
        anchorDateMs: Long,
        selectedDateMs: Long
    ) : List<CalendarPageUIModel> {
        // The days are consecutive, so a change in month number is enough to start a new page. The
        // first and last pages are usually partial months.
        mutableListOf<MutableList<MatchCenterCalendarItemUIModel>>().apply {
            var accumulator = mutableListOf<MatchCenterCalendarItemUIModel>()
            createCalendarDays(favoriteMatchesDates, anchorDateMs, selectedDateMs).forEach { day ->
                if (accumulator.isEmpty() || Calendar.getInstance().apply { time = Date(day.dateMs) }[Calendar.MONTH] == Calendar.getInstance().apply { time = Date(accumulator.last().dateMs) }[Calendar.MONTH]) {
                    accumulator.add(day)
                } else {
                    add(accumulator)
                    accumulator = mutableListOf()
                    accumulator.add(day)
                }
            }
            // This flushes the final run; it is only empty when no days were produced.
            if(accumulator.isNotEmpty()) {
                add(accumulator)
            }

            return map {
                val firstItem = it.first()
                val year = yearNameDateFormat.format(Date(firstItem.dateMs))
                val day = Calendar.getInstance()
                    .apply { time = Date(firstItem.dateMs) }[Calendar.DAY_OF_WEEK]
                // On API 26 and above the standalone month name is used; older versions use
                // Calendar's long name, or an empty string if none is available.
                val month = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Month.of(Calendar.getInstance().apply { time = Date(firstItem.dateMs) }[Calendar.MONTH] + 1).getDisplayName(
                        TextStyle.FULL_STANDALONE,
                        LanguageHelper.getLocale()
                    )
                } else {
                    Calendar.getInstance().apply { time = Date(firstItem.dateMs) }.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        LanguageHelper.getLocale()
                    ) ?: ""
                }
                // The page id is the month prefix followed by the id of the page's first day.
                CalendarPageUIModel(
                    id = "${CALENDAR_MONTH_ID_PATTERN}${firstItem.id}",
                    month = month.capitalizeFirst(),
                    year = year,
                    startDateMs = firstItem.dateMs,
                    firstItemHorizontalPosition = (day + 5) % 7,
                    items = it
                )
            }
        }

    }

    /**
     * The pages depend on anchorDateMs, while selection and the initial page depend on
     * selectedDateMs.
     */
    fun createState(
        anchorDateMs: Long,
        selectedDateMs: Long,
        favoriteMatchesDates: List<Long>
    ) : FullCalendarState {
        // The selection item id is keyed by the anchor's day, not by the selected date.
        val selectionItemId = idDateFormat.format(Date(anchorDateMs))
        val pages = groupDaysByMonth(favoriteMatchesDates, anchorDateMs, selectedDateMs)
        // This is the page holding the selected day, or -1 when the selected date lies outside the
        // window around the anchor.
        val initialPageIndex = pages.indexOfFirst { it.items.any { it.isSelected } }
        val dayNames = createWeekDayNames()
        return FullCalendarState(selectionItemId, initialPageIndex, pages, dayNames)
    }

    private companion object {
        const val CALENDAR_DATE_ID_PATTERN = "calendar_date"
        const val CALENDAR_MONTH_ID_PATTERN = "page_id_"
    }
}
