/*
 * Turns the filter data held in team and tournament tab state into filter panels for the matches
 * list. Each public method returns null when the tab has no filter data; otherwise it asks private
 * builders for one FilterGroup each. A builder with nothing to offer returns null, and
 * listOfNotNull drops it. A group's title is the current selection resolved against the data, and
 * the team, tournament and round groups lead with an "all" item whose id is empty. Seasons are
 * always resolved the same way: the state's season id if it matches, otherwise the last season.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.mapper

import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterGroup
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.FilterPanel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_models.domain.match.TeamFilterData
import com.valvorix.common.common_models.domain.match.TournamentFilterData
import com.valvorix.common.common_models.domain.match.TournamentSeasonInfo
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TabMatchResult
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TeamScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TeamTabState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentTabState

internal class TagMatchesFilterMapper(private val resourceManager: ResourceManager) {

    // With a single round group the round names are shown alone, otherwise prefixed by the group name;
    // groups without rounds become a single round filter item.
    private fun buildRoundFilters(seasonInfo: TournamentSeasonInfo?): List<FilterItem> {
        // Computed before the null check, so a null seasonInfo gives false here and then returns
        // an empty list on the next line.
        val isSingleTournament = seasonInfo?.roundGroups?.size == 1
        val groups = seasonInfo?.roundGroups ?: return emptyList()
        return buildList {
            groups.forEach { group ->
                if (isSingleTournament) {
                    // With exactly one group, a group whose rounds list is empty adds no item at
                    // all, unlike the multi-group case below.
                    group.rounds.forEach { round ->
                        add(
                            FilterItem(
                                id = round.id.toString(),
                                title = round.name,
                                type = MatchesFilterType.BY_TOUR,
                                parentId = group.id,
                            )
                        )
                    }
                } else if (group.rounds.isNotEmpty()) {
                    // Example: group "Group A" holding round "1", among several groups, gives the
                    // title "Group A 1". Its id comes from the round and its parentId from the
                    // group.
                    group.rounds.forEach { round ->
                        add(
                            FilterItem(
                                id = round.id.toString(),
                                title = "${group.name} ${round.name}",
                                type = MatchesFilterType.BY_TOUR,
                                parentId = group.id,
                            )
                        )
                    }
                } else {
                    // This item carries the group id and the BY_ROUND type, so the BY_TOUR
                    // selection lookup in buildTournamentRoundFilter never matches it.
                    add(FilterItem(id = group.id, title = group.name, type = MatchesFilterType.BY_ROUND))
                }
            }
        }
    }

    private fun buildParticipantFilters(
        seasonInfo: TournamentSeasonInfo?,
        state: TournamentTabState,
    ): List<FilterItem> {
        // An empty teamIds set means no restriction and keeps every participant; otherwise only
        // participants listed in teamIds remain. A null seasonInfo or a null participants list
        // yields an empty list.
        return seasonInfo?.participants
            ?.filter { state.teamIds.isEmpty() || it.id in state.teamIds }
            ?.map { FilterItem(id = it.id, title = it.name, type = MatchesFilterType.BY_TEAM) } ?: emptyList()
    }

    /**
     * The when covers each TabMatchResult value without an else, so a new value must get a title
     * here before this compiles.
     */
    private fun resultTitle(result: TabMatchResult): String = when (result) {
        TabMatchResult.WIN -> resourceManager.getString(R.string.match_result_win)
        TabMatchResult.DRAW -> resourceManager.getString(R.string.match_result_draw)
        TabMatchResult.LOST -> resourceManager.getString(R.string.match_result_lost)
        TabMatchResult.ALL -> resourceManager.getString(R.string.match_result_all)
    }

    private fun buildResultFilter(state: TeamTabState): FilterGroup? {
        // The result group is left out in calendar mode and shown for every other time mode.
        if (state.timeMode == TabMatchesTimeMode.CALENDAR) return null
        val title = resultTitle(state.result)
        // The items always come in the order ALL, WIN, LOST, DRAW, and their ids are the literal
        // constant names. The group title shows the currently selected result.
        val items = listOf(
            FilterItem(id = "ALL", title = resultTitle(TabMatchResult.ALL), type = MatchesFilterType.BY_RESULT),
            FilterItem(id = "WIN", title = resultTitle(TabMatchResult.WIN), type = MatchesFilterType.BY_RESULT),
            FilterItem(id = "LOST", title = resultTitle(TabMatchResult.LOST), type = MatchesFilterType.BY_RESULT),
            FilterItem(id = "DRAW", title = resultTitle(TabMatchResult.DRAW), type = MatchesFilterType.BY_RESULT),
        )
        return FilterGroup(title = title, items = items)
    }

    private fun buildTeamSeasonFilter(state: TeamTabState, data: TeamFilterData): FilterGroup? {
        if (data.seasons.isEmpty()) return null
        // Example: seasons s1, s2 and s3 with selectedSeasonId s9 fall back to s3, giving the
        // title "s3". Team seasons are labelled by their id.
        val selected = data.seasons.firstOrNull { it.id == state.selectedSeasonId }
            ?: data.seasons.lastOrNull()
        val title = selected?.id ?: ""
        val items = data.seasons.map {
            FilterItem(id = it.id, title = it.id, type = MatchesFilterType.BY_SEASON)
        }
        return FilterGroup(title = title, items = items)
    }

    private fun buildTournamentSeasonFilter(
        state: TournamentTabState,
        data: TournamentFilterData,
    ): FilterGroup? {
        // Uses the same fallback as the team season filter, but tournament seasons are shown by
        // name while the item ids stay the season ids.
        if (data.seasons.isEmpty()) return null
        val selected = data.seasons.firstOrNull { it.id == state.seasonId }
            ?: data.seasons.lastOrNull()
        val title = selected?.name ?: ""
        val items = data.seasons.map {
            FilterItem(id = it.id, title = it.name, type = MatchesFilterType.BY_SEASON)
        }
        return FilterGroup(title = title, items = items)
    }

    private fun buildTournamentTeamFilter(
        state: TournamentTabState,
        data: TournamentFilterData,
    ): FilterGroup? {
        // Resolves the season exactly as buildTournamentSeasonFilter does, so the team list
        // follows the season shown in the season group.
        val season = data.seasons.firstOrNull { it.id == state.seasonId } ?: data.seasons.lastOrNull()
        val participants = season?.participants ?: return null
        // The emptiness check runs on the unfiltered participants. When teamIds matches none of
        // them, the group still appears with only the all-teams item.
        if (participants.isEmpty()) return null
        val selectedTeam = participants.firstOrNull { it.id == state.teamId }
        // A teamId that matches no participant shows the all-teams text as the title.
        val title = selectedTeam?.name ?: resourceManager.getString(R.string.filter_all_teams)
        val header = FilterItem(id = "", title = resourceManager.getString(R.string.filter_all_teams), type = MatchesFilterType.BY_TEAM)
        val items = listOf(header) + buildParticipantFilters(season, state)
        return FilterGroup(title = title, items = items)
    }

    private fun buildTournamentRoundFilter(
        state: TournamentTabState,
        data: TournamentFilterData,
    ): FilterGroup? {
        val season = data.seasons.firstOrNull { it.id == state.seasonId } ?: data.seasons.lastOrNull()
        // A null season, or one with no round groups, drops the round group from the panel.
        if (season?.roundGroups.isNullOrEmpty()) return null
        val flattenedRounds = buildRoundFilters(season)
        // Only BY_TOUR items carry round ids, so group-only items can never be the selected round.
        // A null roundId compares against null and matches nothing.
        val selectedRound = flattenedRounds
            .filter { it.type == MatchesFilterType.BY_TOUR }
            .firstOrNull { it.id == state.roundId?.toString() }
        // The round group is consulted only when no round matched, so a matching round always
        // takes priority over roundGroupId.
        val selectedGroup = if (selectedRound == null) {
            season?.roundGroups?.firstOrNull { it.id == state.roundGroupId }
        } else null
        // The title order is: the selected round's title (prefixed by its group when there are
        // several groups), then the group name, then the all-rounds text.
        val title = selectedRound?.title ?: selectedGroup?.name ?: resourceManager.getString(R.string.filter_all_rounds)
        val header = FilterItem(id = "", title = resourceManager.getString(R.string.filter_all_rounds), type = MatchesFilterType.BY_ROUND)
        val items = listOf(header) + flattenedRounds
        return FilterGroup(title = title, items = items)
    }

    private fun buildTeamTournamentFilter(state: TeamTabState, data: TeamFilterData): FilterGroup? {
        // Uses the same selectedSeasonId fallback as buildTeamSeasonFilter, so the tournaments
        // listed belong to the season shown.
        val season = data.seasons.firstOrNull { it.id == state.selectedSeasonId }
            ?: data.seasons.lastOrNull()
        // A tournament is kept only if some round of that season references it, and the list keeps
        // the order of data.tournaments.
        val tournamentIds = season?.rounds?.map { it.tournamentId } ?: emptyList()
        val filteredTournaments = data.tournaments.filter { it.id in tournamentIds }
        // No seasons, no rounds or no referenced tournaments all end here without a tournament
        // group.
        if (filteredTournaments.isEmpty()) return null
        val selectedTournament = filteredTournaments.find { it.id == state.selectedTournamentId }
        val title = selectedTournament?.name ?: resourceManager.getString(R.string.filter_all_tournaments)
        val header = FilterItem(id = "", title = resourceManager.getString(R.string.filter_all_tournaments), type = MatchesFilterType.BY_TOURNAMENT)
        val items = listOf(header) + filteredTournaments.map {
            FilterItem(id = it.id, title = it.name, type = MatchesFilterType.BY_TOURNAMENT)
        }
        return FilterGroup(title = title, items = items)
    }

    fun createTeamFilterPanel(state: TeamScreenState): FilterPanel? {
        // Missing filter data hides the whole panel. Otherwise groups appear in the order season,
        // tournament, result, and the panel holds no groups when every builder returns null.
        val data = state.tabState.filterData ?: return null
        return FilterPanel(
            id = "team_filter_panel_item_id",
            filterGroups = listOfNotNull(
                buildTeamSeasonFilter(state.tabState, data),
                buildTeamTournamentFilter(state.tabState, data),
                buildResultFilter(state.tabState),
            ),
        )
    }

    fun createTournamentFilterPanel(state: TournamentScreenState): FilterPanel? {
        // Follows the same rules as the team panel, with its own fixed id and the group order
        // season, round, team.
        val data = state.tabState.filterData ?: return null
        return FilterPanel(
            id = "tournament_filter_panel_item_id",
            filterGroups = listOfNotNull(
                buildTournamentSeasonFilter(state.tabState, data),
                buildTournamentRoundFilter(state.tabState, data),
                buildTournamentTeamFilter(state.tabState, data),
            ),
        )
    }
}
