/*
 * Turns each squad-tab event into a new SquadState. Every method takes the current state and
 * returns a changed copy, and nothing is stored here besides the team id. Each view has a loading,
 * a data and an error method, which set its load state to LOADING, NONE or ERROR.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.extensions.cast
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.team.TeamSquad
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem

/**
 * The squad tab of the team [teamId].
 */
class SquadStateReducer(private val teamId: String) {

    /**
     * Only the selected view changes; each view keeps its own data and filter.
     */
    fun selectButton(state: SquadState, type: SquadButtonType) = state.copy(selectedButtonType = type)

    fun setHeaderBanner(state: SquadState, banner: AdsBannerModel) = state.copy(headerBanner = banner)

    /**
     * A club and a national team are both asked for by the team's id.
     */
    fun setTeamType(state: SquadState, type: TeamType) =
        state.copy(teamType = type, teamId = teamId, nationalTeamId = teamId.takeIf { type == TeamType.NATIONAL_TEAM })

    /**
     * Both tabs rank in the newest season until another is picked.
     */
    fun setSeasons(state: SquadState, seasons: List<Season>) = SquadFilter(seasons.firstOrNull()?.id.orEmpty())
        .let { state.copy(seasons = seasons, statisticsFilter = it, bestPlayersFilter = it) }

    /**
     * The first year is preselected. An empty list leaves no year, which hides the year picker.
     */
    fun setYears(state: SquadState, years: List<SeasonYear>) = state.copy(selectedYears = years, selectedYear = years.firstOrNull())

    fun showLineUpLoading(state: SquadState) = state.copy(lineUpLoad = LoadUIStateType.LOADING)

    /**
     * Sets the data and NONE together, so the screen goes straight from spinner to list.
     */
    fun showLineUp(state: SquadState, players: List<TeamSquad.Player>) = state.copy(lineUpLoad = LoadUIStateType.NONE, lineUp = players)

    /**
     * The previous line-up stays in the state; only the load state changes, which shows the error
     * view.
     */
    fun showLineUpError(state: SquadState) = state.copy(lineUpLoad = LoadUIStateType.ERROR)

    fun showLoanedPlayers(state: SquadState, players: List<TeamSquad.Player>) = state.copy(loanedPlayers = players)

    /**
     * A failed loan request just empties the list. This hides the on-loan section instead of
     * showing an error.
     */
    fun showLoanedPlayersError(state: SquadState) = state.copy(loanedPlayers = emptyList())

    /**
     * A header column's attribute sorts the goalkeepers by it; the same column again restores the
     * order of shirt numbers.
     */
    fun toggleGoalkeepersHeader(state: SquadState, payload: Any) = state.copy(goalkeepersSort = toggle(state.goalkeepersSort, payload))

    /**
     * Works like the goalkeepers' toggle, but on the outfielders' own sort.
     */
    fun toggleOutfieldersHeader(state: SquadState, payload: Any) = state.copy(outfieldersSort = toggle(state.outfieldersSort, payload))

    /**
     * The payload must be a PlayerStatAttribute, and clicking the current sort again gives null.
     * For example, with sort GOALS, clicking GOALS returns to shirt numbers, while clicking
     * MATCHES_PLAYED sorts by matches.
     */
    private fun toggle(sort: PlayerStatAttribute?, payload: Any) = payload.cast<PlayerStatAttribute>().takeIf { it != sort }

    fun showStatisticsLoading(state: SquadState) = state.copy(statisticsLoad = LoadUIStateType.LOADING)

    /**
     * The pair's first item becomes squadStats and the second becomes playersStats, so their order
     * decides which list each fills.
     */
    fun showStatistics(state: SquadState, data: Pair<Any, Any>) =
        state.copy(statisticsLoad = LoadUIStateType.NONE, squadStats = data.first.cast(), playersStats = data.second.cast())

    fun showStatisticsError(state: SquadState) = state.copy(statisticsLoad = LoadUIStateType.ERROR)

    /**
     * The item's value must be a PlayerStatAttribute, which is how the stat picker builds it.
     */
    fun selectStat(state: SquadState, item: SquadItem) = state.copy(selectedStat = item.value.cast())

    /**
     * The text is stored as typed; statRows does the case-insensitive match.
     */
    fun searchStats(state: SquadState, pattern: String) = state.copy(statSearch = pattern)

    fun showBestLoading(state: SquadState) = state.copy(bestLoad = LoadUIStateType.LOADING)

    /**
     * The leader of each statistic; of players who share first place, the first.
     */
    fun showBest(state: SquadState, stats: List<PlayerRankingStat>) =
        state.copy(bestLoad = LoadUIStateType.NONE, best = stats.filter { it.rank == 1 }.distinctBy { it.attribute })

    /**
     * The old leaders stay in the state; only the load state changes.
     */
    fun showBestError(state: SquadState) = state.copy(bestLoad = LoadUIStateType.ERROR)

    /**
     * The season and tournament pickers change the filter of the selected tab; the line-up has none.
     */
    fun selectTournament(state: SquadState, item: SquadItem) = state.withFilter { it.copy(selectedTournamentIds = listOf(item.value.cast())) }

    /**
     * A picked season replaces the whole filter, so tournament picks made under the old season are
     * dropped. A null season changes nothing.
     */
    fun selectSeason(state: SquadState, season: Season?) = if (season == null) state else state.withFilter { SquadFilter(season.id) }

    /**
     * Only the selected view's filter changes, so STATISTICS and BEST keep separate seasons.
     */
    private fun SquadState.withFilter(change: (SquadFilter) -> SquadFilter) = when (selectedButtonType) {
        SquadButtonType.STATISTICS -> copy(statisticsFilter = change(statisticsFilter))
        SquadButtonType.BEST -> copy(bestPlayersFilter = change(bestPlayersFilter))
        // The line-up is narrowed by year, not season, so these picks leave the state unchanged.
        SquadButtonType.LINE_UP -> this
    }

    /**
     * A null year keeps the current one.
     */
    fun selectYear(state: SquadState, year: SeasonYear?) = if (year == null) state else state.copy(selectedYear = year)

    /**
     * An empty BottomSheetStats has no attribute, which the dialog shows as loading.
     */
    fun showBottomSheetLoading(state: SquadState) = state.copy(bottomSheetStats = BottomSheetStats())

    /**
     * Replacing the loading sheet with the data and its attribute shows the ranking.
     */
    fun showBottomSheet(state: SquadState, stats: List<PlayerRankingStat>, attribute: PlayerStatAttribute) =
        state.copy(bottomSheetStats = BottomSheetStats(attribute, stats))

    /**
     * Keeps the list position so that a rebuilt screen reopens where it left off.
     */
    fun saveScroll(state: SquadState, index: Int, offset: Int) =
        state.copy(firstVisibleItemIndex = index, firstVisibleItemScrollOffset = offset)
}
