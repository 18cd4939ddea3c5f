/*
 * Checks LastFiveMatchesMapper.mapLastFive. The team id passed in decides whether the block lists
 * the model's own matches or its otherMatches. A model with no matches changes the selector's
 * background, and a null model produces no items at all. The strings come from
 * FakeResourceManager, so nothing here depends on Android resources.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.match_new.LastFiveMatchModel
import com.valvorix.common.common_models.domain.match_new.LastFiveModel
import com.valvorix.common.common_models.domain.match_new.LastFiveTeamModel
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsLastFiveItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsLastFiveSelectorItem
import com.valvorix.common.common_utils.date.DateFormat2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LastFiveMatchesMapperTest {

    private val mapper = LastFiveMatchesMapper(FakeResourceManager(), DateFormat2())
    /**
     * The model's own team has id "t1". Every match puts it at home against "t2".
     */
    private val team = LastFiveTeamModel("t1", "Team", "", 0)
    private val other = LastFiveTeamModel("t2", "Other", "", 0)

    /**
     * All matches share timestamp 0, so only ids and states tell them apart.
     */
    private fun match(id: String, state: LastFiveMatchModel.State?) = LastFiveMatchModel(id, 0L, team, other, state)

    private fun model(matches: List<LastFiveMatchModel>, otherMatches: List<LastFiveMatchModel>) =
        LastFiveModel(team, matches, otherMatches, LastFiveModel.Details("title", "subtitle", "tag"))

    @Test
    fun `the team's own id shows its matches and any other id the other team's`() {
        val last = model(listOf(match("own", LastFiveMatchModel.State.WIN)), listOf(match("theirs", null)))

        // "t1" equals the model's team id, so its own matches are picked. "unknown" matches
        // neither team, yet it still selects otherMatches.
        val own = mapper.mapLastFive(last, "t1").filterIsInstance<MatchTeamsLastFiveItem>().single()
        val theirs = mapper.mapLastFive(last, "unknown").filterIsInstance<MatchTeamsLastFiveItem>().single()

        assertEquals(listOf("own"), own.matches.map { it.id })
        assertEquals(listOf("theirs"), theirs.matches.map { it.id })
        // Results without a state are left out of the status strip.
        assertTrue(theirs.matchesStatuses.isEmpty())
    }

    @Test
    fun `the team selector closes the block when there are no matches`() {
        val selector = mapper.mapLastFive(model(emptyList(), emptyList()), "t1")
            .filterIsInstance<MatchTeamsLastFiveSelectorItem>().single()

        // With no matches below it, the selector is the last row of the block, so its bottom
        // corners are rounded.
        assertEquals(BackgroundMainType.BOTTOM_ROUNDED, selector.backgroundMainType)
        assertTrue(mapper.mapLastFive(null, "t1").isEmpty())
    }
}
