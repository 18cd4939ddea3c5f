/*
 * Pure state transitions for the match center: each method takes a state and returns a new copy.
 * Changes to the selected date or the favorites go through refreshCalendar. It rebuilds the
 * horizontal calendar from the selected date and the favorites' start times, then recomputes the
 * initial scroll index. The other methods only set their own flags.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.matches.feature_match_center.presentation.mapper.HorizontalCalendarMapper
import kotlin.math.max

internal class MatchCenterStateReducer(
    private val horizontalCalendarMapper: HorizontalCalendarMapper,
) {
    fun setCalendarEnabled(
        state: MatchCenterMainState,
        enabled: Boolean,
    ) = state.copy(enabledCalendar = enabled)

    fun refreshCalendar(state: MatchCenterMainState): MatchCenterMainState {
        val calendarItems =
            horizontalCalendarMapper.getCalendarItems(
                state.selectedDateMs,
                state.favoriteMatchesInfo.map { it.startTime },
            )
        return state.copy(
            // scroll so that the item before the selected one is the first visible
            initialScrollState =
                with(state.initialScrollState) {
                    // Fills ScrollPosition's first copy parameter and keeps its other fields. With
                    // the selected item at index 5 this gives 4. At index 0, or with nothing
                    // selected (indexOfFirst gives -1), it gives 0.
                    copy(
                        max(
                            0,
                            calendarItems.indexOfFirst { it.selected } - 1,
                        )
                    )
                },
            calendarItems = calendarItems,
        )
    }

    /**
     * Duplicates are not checked, so adding the same match twice keeps both entries.
     */
    fun addFavoriteMatch(
        state: MatchCenterMainState,
        data: FavoriteMatch,
    ) = refreshCalendar(
        state.copy(
            favoriteMatchesInfo = state.favoriteMatchesInfo + data,
        )
    )

    fun removeFavoriteMatch(
        state: MatchCenterMainState,
        matchId: String,
    ) = refreshCalendar(
        state.copy(
            favoriteMatchesInfo = state.favoriteMatchesInfo.filter { it.matchId != matchId },
        )
    )

    fun setFavoriteMatches(
        state: MatchCenterMainState,
        info: List<FavoriteMatch>,
    ) = refreshCalendar(
        state.copy(
            favoriteMatchesInfo = info,
        )
    )

    /**
     * Any positive count turns the indicator on, while zero or a negative count turns it off.
     */
    fun setShowLiveIndicator(
        state: MatchCenterMainState,
        liveOnly: Int,
    ) = state.copy(
        showLiveIndicator = liveOnly > 0,
    )

    fun selectDate(
        state: MatchCenterMainState,
        dateMs: Long
    ) = refreshCalendar(state.copy(selectedDateMs = dateMs))
}
