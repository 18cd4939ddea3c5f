/*
 * Checks that MatchTeaserUIMapper.mapMatches drops a match in an UNKNOWN state and still maps the
 * rest. The only surviving item is the ended match, and it comes out with the ROUNDED background.
 */
package com.valvorix.common.common_ui.presentation.mapper.matches

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchModel
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_utils.date.DateFormat2
import org.junit.Assert.assertEquals
import org.junit.Test

class MatchTeaserUIMapperTest {

    private val mapper = MatchTeaserUIMapper(DateFormat2(), DateTimeUIUtils, FakeResourceManager())

    /**
     * Team ids are built from the match id, for example "h2" and "a2".
     */
    private fun match(id: String, state: MatchState) = MatchModel(
        id = id, state = state, timeMs = 0L, isOnlyDate = false, liveMinute = 0, odds = emptyList(),
        homeTeam = MatchModel.MatchTeam(Match.Team("h$id", "Home", ""), 1, 0, hasFlag = false),
        awayTeam = MatchModel.MatchTeam(Match.Team("a$id", "Away", ""), 0, 0, hasFlag = false),
    )

    @Test
    fun `a match in an unknown state is left out and the others are still listed`() {
        val items = mapper.mapMatches(listOf(match("1", MatchState.UNKNOWN), match("2", MatchState.MATCH_ENDED)), emptySet())

        // Only match "2" is left, and as the one remaining item it is ROUNDED.
        assertEquals(listOf("2" to BackgroundMainType.ROUNDED), items.map { it.matchId to it.backgroundMainType })
    }
}
