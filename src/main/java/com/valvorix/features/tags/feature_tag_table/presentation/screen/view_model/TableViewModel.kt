/*
 * Holds the tag table tab's state in an Orbit container and changes it only through
 * TableStateUpdater and the reducers it is given. load picks a path by tag category. A tournament
 * fetches its seasons, stores them, then loads the last one's standings through seasonSelected. A
 * team fetches its seasons and tournaments, passes them through proceedLoading and lands the rows
 * with TableRowsLoadedReducer. Season and tournament choices each set loading, fetch through the
 * result handler, and reduce the new table or a table error. Filter, round and duel clicks hand
 * over to reducers and helpers built for them.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor
import com.valvorix.common.common_models.domain.Sport
import com.valvorix.common.common_models.domain.season.SeasonInfo
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.table.TableTeam
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.table.TableItem
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableStateUpdater
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TagTableScreenState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The table tab of a tag page. A tournament shows its newest season's table; a team the season
 * and tournament that the server names first, and its own lines in the table.
 */
@Suppress("LongParameterList")
internal class TableViewModel(
    val args: TableViewConfig,
    val reducer: TableStateUpdater,
    val analytics: TableAnalytics,
    val tagNavigator: TagNavigator,
    val tableTeamUseCase: TableTeamUseCase,
    private val tournamentsInteractor: TournamentsInteractor,
    private val standingsInteractor: StandingsInteractor,
    private val errorHandler: ResultHandler,
) : ViewModel(), ContainerHost<TagTableScreenState, Nothing> {

    /**
     * The container starts from the all-default state and runs load once for this view model. The
     * fragment only calls load again on refresh or retry.
     */
    override val container = container<TagTableScreenState, Nothing>(
        initialState = TagTableScreenState(),
        onCreate = { load() },
    )

    /**
     * Only FOOTBALL_TOURNAMENT takes the tournament path. Any other category, or null when the
     * arguments carry none, is treated as a team.
     */
    private val isTournament get() = args.tagCategory == TagCategory.FOOTBALL_TOURNAMENT

    fun load() = intent {
        if (isTournament) {
            reduce { reducer.setLoading(state) }
            errorHandler.handle {
                val seasons = tournamentsInteractor.getTournamentSeasons(args.tagObjectId)
                reduce { reducer.applySeasons(state, seasons) }
                // The seasons are stored before the table loads, so the filters can show them all
                // while the last season's standings are fetched.
                seasons.last()
            }.onSuccessSuspend { seasonSelected(it) }
                .onErrorSuspend { reduce { reducer.showTableError(state, it) } }
        } else {
            // The team path starts from startLoading with the config rather than setLoading. Its
            // failures go to showError, not showTableError.
            reduce { reducer.startLoading(state, args) }
            errorHandler.handle { proceedLoading(this@TableViewModel, tournamentsInteractor.getTeamSeasons(args.tagObjectId)) }
                .onSuccessSuspend { reduce(TableRowsLoadedReducer(this@TableViewModel, it)) }
                .onErrorSuspend { reduce { reducer.showError(state, it) } }
        }
    }

    fun seasonSelected(season: SeasonInfo) = intent {
        reduce { reducer.setLoading(state) }
        errorHandler.handle {
            if (isTournament) {
                val table = standingsInteractor.getTournamentTable(args.tagObjectId, season.name)
                reduce { reducer.applySeasonTable(state, table, season) }
            } else {
                // Picks the first tournament listed for the chosen season. For example, a map
                // entry "2023/24" to [A, B] gives A. If the map is null or lacks the season, an
                // empty tournament id is sent.
                val tournament = state.teamSeasonsAndTournaments?.get(season.name)?.firstOrNull()
                val table = tableTeamUseCase.load(args.tagObjectId, season.name, tournament?.id.orEmpty())
                reduce { reducer.applySeasonData(state, table, season.name) }
            }
        }.onErrorSuspend { reduce { reducer.showTableError(state, it) } }
    }

    fun tournamentSelected(tournament: SeasonTournament) = intent {
        reduce { reducer.setLoading(state) }
        errorHandler.handle {
            // Keeps the season already chosen in the filters and changes only the tournament. An
            // empty string is sent when no season is set.
            val table = tableTeamUseCase.load(args.tagObjectId, state.tableFiltersState.season.orEmpty(), tournament.id)
            reduce { reducer.applyTournamentData(state, table, tournament) }
        }.onErrorSuspend { reduce { reducer.showTableError(state, it) } }
    }

    fun onFilterClick(item: TableItem) = intent { itemSelected(this@TableViewModel, item) }

    /**
     * The duel is marked at once and shown unfolded on the next render, after a pause.
     */
    fun onDuelClick(id: String, expanded: Boolean) = intent {
        // The mark is reduced before the delayed step starts, so the first render after the click
        // already carries it.
        reduce(DuelExpandReducer(this@TableViewModel, id, expanded))
        delayedDuelExpand(this@TableViewModel)
    }

    fun onNextRoundClick() = intent { reduce(NextRoundReducer(this@TableViewModel)) }

    fun onPreviousRoundClick() = intent { reduce(PreviousRoundReducer(this@TableViewModel)) }

    /**
     * Runs outside an intent here. openTeamTag is given the view model itself.
     */
    fun onTeamClick(team: TableTeam) = openTeamTag(this, team)
}

/**
 * Opens the tag page of a tag.
 */
internal fun interface TagNavigator {
    /**
     * Sport is passed along, but the factory's implementation does not forward it.
     */
    fun open(tagId: String, tagType: String, tagName: String, tagLogo: String, sport: Sport)
}

/**
 * Every call sends the same event name, with the label as its "side" parameter.
 */
internal class TableAnalytics(private val tracker: AnalyticsTracker) {
    fun track(label: String) = tracker.trackEvent(AnalyticsEvent("tag_table_side_click", mapOf("side" to label)))
}

/**
 * The table of a team's tournament in a season, named by its name; the team's place in it is
 * found by the state updater.
 */
internal class TableTeamUseCase(private val standingsInteractor: StandingsInteractor) {
    /**
     * getTournamentTable takes the tournament id first and the season name second, the same order
     * the tournament path uses in seasonSelected.
     */
    suspend fun load(tagId: String, currentSeason: String, tournamentId: String): List<TableRow> =
        standingsInteractor.getTournamentTable(tournamentId, currentSeason)
}
