/*
 * Checks SquadStateReducer's pure state transitions for the squad tab: sorting the line-up by
 * header, searching and selecting statistics, and per-tab season and tournament filters. Each case
 * chains reducer calls on a fresh SquadState, so the order of the calls follows the order of user
 * actions. Players come from the player helper, which derives their id and name from the shirt
 * number.
 */
package com.valvorix.features.tags.feature_tag_squad

import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.team.TeamSquad
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFilter
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadStateReducer
import org.junit.Assert.assertEquals
import org.junit.Test

class SquadStateReducerTest {
    private val reducer = SquadStateReducer("101")

    /**
     * The id is "p" plus the number and the name is "Player" plus the number. The country is fixed
     * and plays no part in these cases.
     */
    private fun player(number: Int, position: PlayersPosition, matches: Int, goals: Int) =
        TeamSquad.Player("p$number", "Player $number", number, position, "England", matches, goals)

    /**
     * Returns the shirt numbers of one position group in displayed order. getValue throws if that
     * position has no group.
     */
    private fun SquadState.numbers(position: PlayersPosition) = lineUpGroups.toMap().getValue(position).map { it.number }

    @Test
    fun `a header column sorts only its lines by that column, most first, and a second tap restores shirt numbers`() {
        // Forwards are 9 with 0 goals and 10 with 4 goals. Goalkeepers are 12 with 6 matches and 1
        // with 5 matches, listed out of shirt order.
        val state = reducer.showLineUp(
            SquadState(),
            listOf(
                player(9, PlayersPosition.FORWARD, 3, 0), player(10, PlayersPosition.FORWARD, 2, 4),
                player(12, PlayersPosition.GOALKEEPER, 6, 0), player(1, PlayersPosition.GOALKEEPER, 5, 0),
            ),
        )
        val byGoals = reducer.toggleOutfieldersHeader(state, PlayerStatAttribute.GOALS)

        // Number 10 scored 4 goals and number 9 scored none, so 10 comes first.
        assertEquals(listOf(10, 9), byGoals.numbers(PlayersPosition.FORWARD))
        // Goalkeepers are not affected by the outfield sort and stay in shirt order, 1 then 12.
        assertEquals(listOf(1, 12), byGoals.numbers(PlayersPosition.GOALKEEPER))
        // A second tap on goals restores shirt order, 9 then 10.
        assertEquals(listOf(9, 10), reducer.toggleOutfieldersHeader(byGoals, PlayerStatAttribute.GOALS).numbers(PlayersPosition.FORWARD))
        // Sorting the goalkeeper header by matches puts 12 (6 matches) ahead of 1 (5 matches).
        assertEquals(listOf(12, 1), reducer.toggleGoalkeepersHeader(byGoals, PlayerStatAttribute.MATCHES_PLAYED).numbers(PlayersPosition.GOALKEEPER))
    }

    @Test
    fun `the statistics list those players in the selected statistic whose names hold the search text`() {
        // Every stat has the value 1.0 and the same other fields, so rows differ only by name and
        // attribute.
        fun stat(name: String, attribute: PlayerStatAttribute) = PlayerRankingStat(name, name, "", "", attribute, 1.0, 1)
        // The first element of the pair is an empty list, since only the rankings matter in this
        // case.
        val loaded = reducer.showStatistics(
            SquadState(),
            emptyList<Any>() to listOf(
                stat("Alex Kowal", PlayerStatAttribute.GOALS), stat("Tom Hale", PlayerStatAttribute.GOALS), stat("Alex Kowal", PlayerStatAttribute.ASSISTS),
            ),
        )
        // The search ignores case, so KOW matches Kowal.
        val searched = reducer.searchStats(loaded, "KOW")

        // Tom Hale fails the search and the assists row belongs to another statistic, so only Alex
        // Kowal's goals row remains.
        assertEquals(listOf("Alex Kowal" to PlayerStatAttribute.GOALS), searched.statRows.map { it.name to it.attribute })
        // Selecting assists keeps the search text and yields Alex Kowal's assists row.
        assertEquals(
            listOf(PlayerStatAttribute.ASSISTS),
            reducer.selectStat(searched, SquadItem("Assists", PlayerStatAttribute.ASSISTS)).statRows.map { it.attribute },
        )
    }

    @Test
    fun `a season picked on a tab changes that tab's season only and drops its chosen tournament`() {
        val seasons = listOf(Season("11", "2025/26"), Season("10", "2024/25"))
        // Seasons are set first, so every tab's filter starts on season 11, the first one listed.
        // The best-players tab is then selected, so later picks apply to it.
        val best = reducer.selectButton(reducer.setSeasons(SquadState(), seasons), SquadButtonType.BEST)
        val withCup = reducer.selectTournament(best, SquadItem("Federation Cup", "31"))
        val picked = reducer.selectSeason(withCup, seasons[1])

        // The picked tournament is stored in the best-players filter only.
        assertEquals(SquadFilter("11", listOf("31")), withCup.bestPlayersFilter)
        // Picking another season empties that tab's tournament list.
        assertEquals(SquadFilter("10"), picked.bestPlayersFilter)
        // The statistics tab keeps season 11.
        assertEquals(SquadFilter("11"), picked.statisticsFilter)
    }
}
