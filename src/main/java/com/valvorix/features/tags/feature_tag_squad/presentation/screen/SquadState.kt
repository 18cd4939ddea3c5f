/*
 * Models everything the squad tab shows. This covers which of the three views is selected, each
 * view's load state and data, and the season filters of the statistics and best views. It also
 * holds the line-up year, the ranking dialog and the saved scroll position. SquadStateReducer
 * makes every change as a copy, and the two derived lists are recomputed on each read rather than
 * stored.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import androidx.annotation.StringRes
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.team.TeamSquad
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatsModel

/**
 * The order of the entries is the order of the buttons on screen.
 */
enum class SquadButtonType(@StringRes val title: Int) {
    LINE_UP(R.string.squad_button_line_up),
    STATISTICS(R.string.squad_button_statistics),
    BEST(R.string.squad_button_best),
}

/**
 * The season that a tab ranks the players in, and a tournament's season chosen in its place. An
 * empty season id stands for the app's current season.
 */
data class SquadFilter(
    val selectedSeasonId: String = "",
    val selectedTournamentIds: List<String> = emptyList(),
)

/**
 * The ranking that the statistics sheet shows; no attribute while it loads.
 */
data class BottomSheetStats(
    val attribute: PlayerStatAttribute? = null,
    val stats: List<PlayerRankingStat> = emptyList(),
)

/**
 * Every load state starts at LOADING, so each view shows its spinner until its data arrives. In
 * statRows an empty statSearch matches every name, because every string contains the empty one.
 */
data class SquadState(
    val selectedButtonType: SquadButtonType = SquadButtonType.LINE_UP,
    val teamType: TeamType = TeamType.CLUB,
    val teamId: String? = null,
    val nationalTeamId: String? = null,
    val headerBanner: AdsBannerModel? = null,
    val lineUpLoad: LoadUIStateType = LoadUIStateType.LOADING,
    val lineUp: List<TeamSquad.Player> = emptyList(),
    val loanedPlayers: List<TeamSquad.Player> = emptyList(),
    val goalkeepersSort: PlayerStatAttribute? = null,
    val outfieldersSort: PlayerStatAttribute? = null,
    val statisticsLoad: LoadUIStateType = LoadUIStateType.LOADING,
    val squadStats: List<SquadStatsModel> = emptyList(),
    val playersStats: List<PlayerRankingStat> = emptyList(),
    val selectedStat: PlayerStatAttribute = PlayerStatAttribute.GOALS,
    val statSearch: String = "",
    val bestLoad: LoadUIStateType = LoadUIStateType.LOADING,
    val best: List<PlayerRankingStat> = emptyList(),
    val statisticsFilter: SquadFilter = SquadFilter(),
    val bestPlayersFilter: SquadFilter = SquadFilter(),
    val seasons: List<Season>? = null,
    val selectedYears: List<SeasonYear>? = null,
    val selectedYear: SeasonYear? = null,
    val bottomSheetStats: BottomSheetStats? = null,
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0,
) {
    /**
     * Each line from the goalkeepers on, by shirt number or by the column its header sorts by.
     */
    val lineUpGroups: List<Pair<PlayersPosition?, List<TeamSquad.Player>>>
        get() = lineUp.groupBy { it.position }.toSortedMap(nullsLast()).map { (position, players) ->
            position to when (if (position == PlayersPosition.GOALKEEPER) goalkeepersSort else outfieldersSort) {
                // Groups follow the position order, with players who have no position last. The
                // goalkeepers' or outfielders' sort then orders each group, and with no sort the
                // shirt numbers ascend.
                null -> players.sortedBy { it.number }
                // GOALS puts most goals first. Any other attribute puts most matches first; the
                // header offers only MATCHES_PLAYED besides GOALS.
                PlayerStatAttribute.GOALS -> players.sortedByDescending { it.goals }
                else -> players.sortedByDescending { it.matches }
            }
        }

    /**
     * The players' values in the selected statistic, of those whose names hold the search text.
     */
    val statRows: List<PlayerRankingStat>
        get() = playersStats.filter { it.attribute == selectedStat && it.name.contains(statSearch, ignoreCase = true) }
}
