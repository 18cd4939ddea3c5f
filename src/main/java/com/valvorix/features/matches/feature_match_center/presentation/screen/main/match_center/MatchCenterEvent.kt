/*
 * One-shot effects for the match center screen: open the full calendar with the selected and
 * favorite dates, toggle calendar expansion, or scroll the horizontal calendar.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center

internal sealed interface MatchCenterMainSideEffect {
    data class ShowFullCalendar(
        val selectedDateMs: Long,
        val favoriteMatchesDates: List<Long>
    ) : MatchCenterMainSideEffect

    class CalendarToggle(val expanded: Boolean): MatchCenterMainSideEffect

    data class ScrollHorizontalCalendar(val position: Int): MatchCenterMainSideEffect
}
