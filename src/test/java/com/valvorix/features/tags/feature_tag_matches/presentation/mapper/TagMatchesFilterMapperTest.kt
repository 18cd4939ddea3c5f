/*
 * Exercises TagMatchesFilterMapper, which turns a screen state into a FilterPanel of filter groups
 * for tournament and team tabs. The groups are read by index. For a tournament, 1 is rounds and 2
 * is teams. For a team, 0 is the season, 1 is tournaments and 2 is results. The expected titles
 * show that FakeResourceManager returns "res" followed by the resource id, so titles from string
 * resources are built the same way. All tournament cases share one season with two stages, and one
 * of those stages has no rounds.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.mapper

import com.valvorix.common.common_models.domain.match.TeamFilterData
import com.valvorix.common.common_models.domain.match.TournamentFilterData
import com.valvorix.common.common_models.domain.match.TournamentSeasonInfo
import com.valvorix.common.common_models.domain.match.TournamentSeasonInfo.Participant
import com.valvorix.common.common_models.domain.match.TournamentSeasonInfo.Round
import com.valvorix.common.common_models.domain.match.TournamentSeasonInfo.RoundGroup
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TeamTabState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentTabState
import org.junit.Assert.assertEquals
import org.junit.Test

class TagMatchesFilterMapperTest {
    private val mapper = TagMatchesFilterMapper(FakeResourceManager())
    /**
     * This is the title expected for the all-rounds entry, whose id is empty and whose type is
     * BY_ROUND.
     */
    private val allRounds = "res${R.string.filter_all_rounds}"

    /**
     * Having two stages makes round names carry their stage name. Play-off has no rounds, so it is
     * offered as a single entry.
     */
    private val season = TournamentSeasonInfo(
        id = "s1",
        name = "2025/26",
        participants = listOf(Participant("a", "A"), Participant("b", "B")),
        roundGroups = listOf(
            RoundGroup("g1", "Group A", listOf(Round(1, "Round 1"), Round(2, "Round 2"))),
            RoundGroup("po", "Play-off", emptyList()),
        ),
    )

    /**
     * The given tab state gets filter data holding only this season. The !! throws if no panel is
     * built, which fails the test.
     */
    private fun tournamentGroups(tabState: TournamentTabState) =
        mapper.createTournamentFilterPanel(TagMatchesScreenState(tabState.copy(filterData = TournamentFilterData(listOf(season)))))!!.filterGroups

    @Test
    fun `with several stages rounds are named after their stage, and a stage without rounds is picked whole`() {
        val rounds = tournamentGroups(TournamentTabState(roundId = 2, roundGroupId = "g1"))[1]

        assertEquals("Group A Round 2", rounds.title)
        // The order is the all entry first, then each stage's rounds as BY_TOUR items with
        // parentId set to the stage, then a stage without rounds as a BY_ROUND item whose id is
        // the stage id.
        assertEquals(
            listOf(
                FilterItem("", allRounds, MatchesFilterType.BY_ROUND),
                FilterItem("1", "Group A Round 1", MatchesFilterType.BY_TOUR, parentId = "g1"),
                FilterItem("2", "Group A Round 2", MatchesFilterType.BY_TOUR, parentId = "g1"),
                FilterItem("po", "Play-off", MatchesFilterType.BY_ROUND),
            ),
            rounds.items,
        )
        // With only roundGroupId set and no round, the group title is the stage name.
        assertEquals("Play-off", tournamentGroups(TournamentTabState(roundGroupId = "po"))[1].title)
    }

    @Test
    fun `the team filter of a tournament offers only the teams it is limited to`() {
        // teamIds limits the tab to team b, so of participants a and b only b follows the empty
        // all-teams entry.
        val teams = tournamentGroups(TournamentTabState(teamIds = setOf("b")))[2]

        assertEquals(listOf("", "b"), teams.items.map { it.id })
    }

    @Test
    fun `a team's tournaments are those with rounds in the season shown, and calendar mode has no result filter`() {
        // Each season lists rounds tagged with a tournament id. League plays only in 2024/25 and
        // Cup only in 2025/26.
        val data = TeamFilterData(
            seasons = listOf(
                TeamFilterData.Season("2024/25", listOf(TeamFilterData.Round("r1", "league"))),
                TeamFilterData.Season("2025/26", listOf(TeamFilterData.Round("r2", "cup"))),
            ),
            tournaments = listOf(TeamFilterData.Tournament("league", "League"), TeamFilterData.Tournament("cup", "Cup")),
        )
        // No season is selected here, yet group 0 shows 2025/26, not the first season listed, and
        // only Cup is offered.
        val results = mapper.createTeamFilterPanel(TagMatchesScreenState(TeamTabState(filterData = data)))!!.filterGroups
        // In calendar mode with 2024/25 picked, only two groups remain, and the tournaments follow
        // the picked season.
        val calendar = mapper.createTeamFilterPanel(
            TagMatchesScreenState(TeamTabState(timeMode = TabMatchesTimeMode.CALENDAR, selectedSeasonId = "2024/25", filterData = data)),
        )!!.filterGroups

        assertEquals("2025/26", results[0].title)
        assertEquals(listOf("", "cup"), results[1].items.map { it.id })
        // The result filter ids come in the order ALL, WIN, LOST, DRAW, and they appear only
        // outside calendar mode.
        assertEquals(listOf("ALL", "WIN", "LOST", "DRAW"), results[2].items.map { it.id })
        // Group 1's title is the all-tournaments resource because no tournament is picked.
        assertEquals(listOf("2024/25", "res${R.string.filter_all_tournaments}"), calendar.map { it.title })
        assertEquals(listOf("", "league"), calendar[1].items.map { it.id })
    }
}
