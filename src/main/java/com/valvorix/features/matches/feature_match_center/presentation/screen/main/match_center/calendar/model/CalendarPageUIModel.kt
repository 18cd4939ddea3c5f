/*
 * Immutable data for one calendar page: month and year labels, start time in milliseconds, a
 * first-item position and the page's calendar items.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.model

import com.valvorix.common.common_ui.presentation.ui_model.match_center.MatchCenterCalendarItemUIModel

internal data class CalendarPageUIModel(
    val id: String,
    val month: String,
    val year: String,
    val startDateMs: Long,
    val firstItemHorizontalPosition: Int,
    val items: List<MatchCenterCalendarItemUIModel>,
)
