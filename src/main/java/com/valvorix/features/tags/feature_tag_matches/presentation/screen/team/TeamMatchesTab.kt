/*
 * Supplies the team version of a tag's matches tab. loadFilters fetches the team's seasons and
 * tournaments into TeamTabState, and select narrows that state from a picked filter item.
 * loadMatches asks the repository for the team's matches under the chosen tournament and season,
 * and shown then applies the result filter to those matches locally. Every step returns a new copy
 * of TeamTabState instead of changing the one it was given.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.core.core_network.models.TeamMatchesFilter
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesFilterMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesTab
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TabMatchResult
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TeamScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TeamTabState

/**
 * A team's matches of a season, of all its tournaments or one; the result filter keeps the
 * finished matches that the team won, drew or lost.
 */
internal class TeamMatchesTab(
    private val teamId: String,
    timeMode: TabMatchesTimeMode?,
    private val matchesRepository: MatchesRepository,
    private val filterMapper: TagMatchesFilterMapper,
) : TagMatchesTab<TeamTabState> {

    override val initialState = TeamTabState(timeMode = timeMode)

    override suspend fun loadFilters(tabState: TeamTabState) =
        matchesRepository.getMatchesTeamFiltersData(teamId).map {
            // A season already chosen survives a reload. Otherwise the last season in the loaded
            // list is taken, and an empty list leaves it null.
            tabState.copy(filterData = it, selectedSeasonId = tabState.selectedSeasonId ?: it.seasons.lastOrNull()?.id)
        }

    override suspend fun loadMatches(tabState: TeamTabState) =
        matchesRepository.getFilteredTeamMatches(TeamMatchesFilter(teamId, tabState.selectedTournamentId, tabState.selectedSeasonId))

    override fun filterPanel(state: TeamScreenState) = filterMapper.createTeamFilterPanel(state)

    override fun select(tabState: TeamTabState, item: FilterItem) = when (item.type) {
        // Picking a season clears the tournament, so the next load never pairs the new season with
        // a tournament chosen under the old one.
        MatchesFilterType.BY_SEASON -> tabState.copy(selectedSeasonId = item.id, selectedTournamentId = null)
        // An empty id is the all-tournaments option and becomes null.
        MatchesFilterType.BY_TOURNAMENT -> tabState.copy(selectedTournamentId = item.id.ifEmpty { null })
        // The id must be a TabMatchResult name; any other string makes valueOf throw
        // IllegalArgumentException.
        MatchesFilterType.BY_RESULT -> tabState.copy(result = TabMatchResult.valueOf(item.id))
        else -> tabState
    }

    override fun shown(tabState: TeamTabState, matches: List<Match>) =
        matches.filter { tabState.result == TabMatchResult.ALL || it.state == MatchState.MATCH_ENDED && it.resultOfTeam() == tabState.result }

    /** A match decided on penalties has its winner; any other goes by the score. */
    private fun Match.resultOfTeam(): TabMatchResult {
        // A team that is not the home side is taken as the away side.
        val (own, other) = if (homeTeam.team.id == teamId) homeTeam to awayTeam else awayTeam to homeTeam
        return when {
            // For example, a 2–2 score with winnerId equal to teamId counts as WIN, and a winnerId
            // of the other side counts as LOST.
            winnerId != null -> if (winnerId == teamId) TabMatchResult.WIN else TabMatchResult.LOST
            // For example, if teamId plays away and the score is 1–3, own is 3 and other is 1,
            // which gives WIN.
            own.score > other.score -> TabMatchResult.WIN
            own.score < other.score -> TabMatchResult.LOST
            else -> TabMatchResult.DRAW
        }
    }
}
