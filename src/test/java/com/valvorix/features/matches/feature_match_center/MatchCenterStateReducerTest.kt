/*
 * Checks the date strip that MatchCenterStateReducer builds through HorizontalCalendarMapper. The
 * strip must select the chosen day, flag the day of a favourite match two days later, and set the
 * first visible item one before the selection. Favourites are set before the date is selected.
 * Every index is read relative to the selected one, so the test does not depend on how many days
 * the strip holds.
 */
package com.valvorix.features.matches.feature_match_center

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.features.matches.feature_match_center.presentation.mapper.HorizontalCalendarMapper
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterMainState
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId

/**
 * The date strip of the match centre host.
 */
class MatchCenterStateReducerTest {
    private val reducer = MatchCenterStateReducer(HorizontalCalendarMapper())

    /**
     * No zone is set in this test, so noon in the default zone keeps each instant on its date
     * wherever the test runs.
     */
    private fun ms(date: LocalDate) = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun `the strip selects the chosen day, marks days of favourite matches and scrolls to just before the selection`() {
        val day = LocalDate.of(2025, 3, 10)
        val favorite = FavoriteMatch(matchId = "1", startTime = ms(day.plusDays(2)))

        // setFavoriteMatches runs first on an empty state, and selectDate is then applied on top
        // of that state, with the favourite already known.
        val state = reducer.selectDate(reducer.setFavoriteMatches(MatchCenterMainState(), listOf(favorite)), ms(day))

        val selected = state.calendarItems.indexOfFirst { it.selected }
        assertEquals(day.dayOfMonth.toString(), state.calendarItems[selected].number)
        // With the selection at index 5, say, only index 7 may carry the favourite flag.
        assertEquals(listOf(selected + 2), state.calendarItems.indices.filter { state.calendarItems[it].hasFavoriteMatches })
        // In the same example the first visible item is index 4, which leaves the day before the
        // selection in view.
        assertEquals(selected - 1, state.initialScrollState.firstVisibleItemIndex)
    }
}
