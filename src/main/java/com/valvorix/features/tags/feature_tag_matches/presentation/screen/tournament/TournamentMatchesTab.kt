/*
 * Supplies the tournament version of a tag's matches tab. Filters are loaded into
 * TournamentTabState, and select narrows the season, round, stage or team. loadMatches sends the
 * current choice to the repository, which returns the matches already filtered. Each call returns
 * a new copy of the state.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.core.core_network.models.TournamentMatchesFilter
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesFilterMapper
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesTab
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentTabState

/**
 * A tournament's matches of a season, of all its rounds or of one round or stage, and of all its
 * teams or one; a page opened at a round starts there.
 */
internal class TournamentMatchesTab(
    private val tournamentId: String,
    round: Int?,
    private val matchesRepository: MatchesRepository,
    private val filterMapper: TagMatchesFilterMapper,
) : TagMatchesTab<TournamentTabState> {

    override val initialState = TournamentTabState(roundId = round)

    override suspend fun loadFilters(tabState: TournamentTabState) =
        matchesRepository.getMatchesTournamentFiltersData(tournamentId).map {
            // A chosen season survives a reload. Otherwise the last loaded season is used, or null
            // when there is none.
            tabState.copy(filterData = it, seasonId = tabState.seasonId ?: it.seasons.lastOrNull()?.id)
        }

    override suspend fun loadMatches(tabState: TournamentTabState) = matchesRepository.getFilteredTournamentMatches(
        TournamentMatchesFilter(tournamentId, tabState.seasonId, tabState.teamId, tabState.roundId?.toString(), tabState.roundGroupId),
    )

    override fun filterPanel(state: TournamentScreenState) = filterMapper.createTournamentFilterPanel(state)

    override fun select(tabState: TournamentTabState, item: FilterItem) = when (item.type) {
        // A new season clears round, stage and team, so none from the previous season is carried
        // over.
        MatchesFilterType.BY_SEASON -> tabState.copy(seasonId = item.id, roundId = null, roundGroupId = null, teamId = null)
        // The id must be numeric or toInt throws NumberFormatException. The item's parentId
        // becomes the stage, which keeps the round and its stage together.
        MatchesFilterType.BY_TOUR -> tabState.copy(roundId = item.id.toInt(), roundGroupId = item.parentId)
        // Choosing a stage drops any single round; an empty id means all stages.
        MatchesFilterType.BY_ROUND -> tabState.copy(roundId = null, roundGroupId = item.id.ifEmpty { null })
        // An empty id is the all-teams option and becomes null.
        MatchesFilterType.BY_TEAM -> tabState.copy(teamId = item.id.ifEmpty { null })
        else -> tabState
    }
}
