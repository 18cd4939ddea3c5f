/*
 * Immutable state for the full calendar: the selected item's id, the page index to open first, the
 * pages, and the day-name labels.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.state

import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.model.CalendarPageUIModel

internal data class FullCalendarState(
    val selectionItemId: String,
    val initialPageIndex: Int,
    val pages: List<CalendarPageUIModel>,
    val dayNames: List<String>,
)
