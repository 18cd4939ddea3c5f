/*
 * Drives a team tag's squad screen through an Orbit container. SquadState changes only inside
 * reduce blocks, almost always via SquadStateReducer. On creation it loads the header banner, the
 * team type, seasons and roster years, then opens the line-up tab. Handlers for tab, season, year
 * and tournament picks update state and then reload whichever tab is selected. Two event-mediator
 * subscriptions reset the scroll position and switch to statistics. The side-effect type is
 * Nothing, so navigation calls AppNavigator directly.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.HeaderBannerAdInteractor
import com.valvorix.common.common_bl.teams.domain.PlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.PlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.SeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRosterYearsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamSeasonsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamTypeInteractor
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.extensions.cast
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatsModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResults
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamLineUpListInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamLoanPlayersInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamSquadStatisticsInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType
import com.valvorix.features.tags.feature_tag_squad.presentation.models.SeasonIdModel
import com.valvorix.features.tags.feature_tag_squad.presentation.models.YearSelectionModel
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadButtonType
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * tagId is used for the team-type lookup and analytics, while tagObjectId is passed to every data
 * loader as the team or tournament key.
 */
class SquadViewModel(
    private val tagId: String,
    private val tagObjectId: String,
    private val analyticsInteractor: AnalyticsInteractor,
    private val getHeaderBannerAdInteractor: HeaderBannerAdInteractor,
    private val navigator: AppNavigator,
    private val stateReducer: SquadStateReducer,
    private val eventMediator: EventMediator,
    private val getTeamTypeInteractor: TeamTypeInteractor,
    private val getTeamRosterYearsInteractor: TeamRosterYearsInteractor,
    private val getTeamLineUpListInteractor: TeamLineUpListInteractor,
    private val getTeamLoanPlayersInteractor: TeamLoanPlayersInteractor,
    private val getTeamSeasonsInteractor: TeamSeasonsInteractor,
    private val getTeamSquadStatisticsInteractor: TeamSquadStatisticsInteractor,
    private val getSeasonPlayersRankStatsInteractor: SeasonPlayersRankStatsInteractor,
    private val getPlayersRankStatInteractor: PlayersRankStatInteractor,
    private val getPlayersPerGameRankStatInteractor: PlayersPerGameRankStatInteractor
) : ViewModel(), ContainerHost<SquadState, Nothing> {

    /**
     * onCreate launches three intents when the container is created; the two subscriptions keep
     * collecting for as long as the container lives.
     */
    override val container: Container<SquadState, Nothing> = container(
        initialState = SquadState(),
        onCreate = {
            firstLoadData()
            subscribeOnBottomTabReselected()
            collectOpenSquadEvent()
        }
    )

    /**
     * Loads best-player data without calling selectButton, so selectedButtonType keeps its
     * previous value.
     */
    fun onWidgetShowBestPlayersClick() = intent {
        loadSquadBest()
    }

    /**
     * Analytics are keyed by tagId, not tagObjectId.
     */
    fun screenShown() = intent {
        analyticsInteractor(tagId)
    }

    /**
     * The button is reduced into state before loading, so onSeasonSelect later reloads this same
     * tab; each loader runs as its own nested intent.
     */
    fun loadData(filter: SquadButtonType = SquadButtonType.LINE_UP) = intent {
        reduce { stateReducer.selectButton(state, filter) }
        when (filter) {
            SquadButtonType.LINE_UP -> {
                loadSquadLineUp()
                // The loan request returns early for non-club teams, so only clubs get a loan
                // list.
                loadSquadLoanedPlayers()
            }
            SquadButtonType.STATISTICS -> loadSquadStatistics()
            SquadButtonType.BEST -> loadSquadBest()
            else -> Unit
        }
    }

    /**
     * Shows the loading state first, then replaces it with either the line-up or an error state.
     */
    private fun loadSquadLineUp() = intent {
        reduce { stateReducer.showLineUpLoading(state) }
        // Clubs are requested by team id, national teams by national team id
        val (clubId, nationId) = when (state.teamType) {
            TeamType.CLUB -> state.teamId to null
            TeamType.NATIONAL_TEAM -> null to state.nationalTeamId
        }
        // The year comes from the roster year picked in onYearSelect and is null when none is
        // selected.
        getTeamLineUpListInteractor(
            tagObjectId,
            clubId = clubId,
            nationId = nationId,
            year = state.selectedYear?.id,
        )
            .onSuccessSuspend { reduce { stateReducer.showLineUp(state, it) } }
            .onErrorSuspend { reduce { stateReducer.showLineUpError(state) } }
    }

    fun onBottomSheetDialogStatSelect(item: SquadItem) = intent {
        reduce { stateReducer.selectStat(state, item) }
    }

    fun saveScrollState(
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int
    ) = intent {
        // The saved index and offset let the list restore its position; a bottom-tab reselection
        // resets both to zero.
        reduce { stateReducer.saveScroll(state, firstVisibleItemIndex, firstVisibleItemScrollOffset) }
    }

    fun onStatSearch(pattern: String) = intent {
        reduce { stateReducer.searchStats(state, pattern) }
    }

    /**
     * Reads the best tab's own filter, so its season and tournament picks stay separate from those
     * of the statistics tab.
     */
    private fun loadSquadBest() = intent {
        reduce { stateReducer.showBestLoading(state) }
        getSeasonPlayersRankStatsInteractor(
            clubId = state.teamId ?: "",
            seasonId = state.bestPlayersFilter.selectedSeasonId,
            seasonIds = state.bestPlayersFilter.selectedTournamentIds,
            tournament = listOf(tagObjectId)
        )
            .onSuccessSuspend { reduce { stateReducer.showBest(state, it) } }
            .onErrorSuspend { reduce { stateReducer.showBestError(state) } }
    }

    private fun loadSquadLoanedPlayers() = intent {
        // National teams skip this request, so their loan state is never touched.
        if (state.teamType != TeamType.CLUB) return@intent
        getTeamLoanPlayersInteractor(tagObjectId, state.teamId)
            .onSuccessSuspend { reduce { stateReducer.showLoanedPlayers(state, it) } }
            .onErrorSuspend { reduce { stateReducer.showLoanedPlayersError(state) } }
    }

    private fun loadSquadStatistics() = intent {
        reduce { stateReducer.showStatisticsLoading(state) }
        // The two requests run one after the other inside this intent, and both use the statistics
        // filter rather than the best filter.
        val statisticsResult = getTeamSquadStatisticsInteractor(tagObjectId, state.teamId ?: "")
        val rankStatsResult = getSeasonPlayersRankStatsInteractor(
            clubId = state.teamId ?: "",
            seasonId = state.statisticsFilter.selectedSeasonId,
            seasonIds = state.statisticsFilter.selectedTournamentIds,
            tournament = listOf(tagObjectId)
        )
        // zipResults merges both results into one, so a single reducer call shows the statistics
        // or the error state for the pair.
        zipResults(statisticsResult, rankStatsResult)
            .onSuccessSuspend {
                reduce { stateReducer.showStatistics(state, it) }
            }
            .onErrorSuspend {
                reduce { stateReducer.showStatisticsError(state) }
            }
    }

    fun onButtonSelect(payload: Any) = intent {
        // The payload must be a SquadButtonType for the cast; loadData then reduces the selection
        // and loads that tab.
        loadData(payload.cast<SquadButtonType>())
    }

    fun onTournamentSelect(item: SquadItem) = intent {
        reduce { stateReducer.selectTournament(state, item) }
    }

    fun onSeasonSelect(item: SquadItem) = intent {
        // Matches on the SeasonIdModel id carried by the item; season is null when no loaded
        // season matches.
        val season: Season? = state.seasons?.firstOrNull { season ->
            season.id == (item.value as? SeasonIdModel)?.id
        }
        reduce { stateReducer.selectSeason(state, season) }
        // state here already reflects the new season, so the tab that is showing reloads with it.
        when (state.selectedButtonType) {
            SquadButtonType.LINE_UP -> loadSquadLineUp()
            SquadButtonType.STATISTICS -> loadSquadStatistics()
            SquadButtonType.BEST -> loadSquadBest()
            else -> Unit
        }
    }

    fun onYearSelect(item: SquadItem) = intent {
        // Only the line-up request reads selectedYear, so other tabs are not reloaded below.
        val year: SeasonYear? = state.selectedYears?.firstOrNull { year ->
            year.id == (item.value as? YearSelectionModel)?.id
        }
        reduce { stateReducer.selectYear(state, year) }
        if (state.selectedButtonType == SquadButtonType.LINE_UP)
            loadSquadLineUp()
    }

    fun onBottomSheetDialogDismiss() = intent {
        // Clears the sheet content directly, without going through the reducer.
        reduce { state.copy(bottomSheetStats = null) }
    }

    fun onBottomSheetDialogOpen(attribute: PlayerStatAttribute) = intent {
        reduce { stateReducer.showBottomSheetLoading(state) }
        // Uses the statistics filter's season and the tag object as the only tournament; only a
        // successful result replaces the loading state.
        getPlayersRankStatInteractor(state.statisticsFilter.selectedSeasonId, attribute, listOf(tagObjectId))
            .onSuccessSuspend { reduce { stateReducer.showBottomSheet(state, it, attribute) } }
    }

    /**
     * The banner and team-type steps run one after the other; a banner failure does not stop the
     * team type from loading; when team type fails, no tab loads.
     */
    private fun firstLoadData() = intent {
        // A banner failure is ignored, and the team-type step runs regardless.
        getHeaderBannerAdInteractor()
            .onSuccessSuspend { reduce { stateReducer.setHeaderBanner(state, it) } }
        getTeamTypeInteractor(tagId)
            .onSuccessSuspend {
                // The team type is stored first, because loadSquadLineUp and
                // loadSquadLoanedPlayers branch on state.teamType.
                reduce { stateReducer.setTeamType(state, it) }
                // Seasons and then years are awaited before loadData; a failure in either leaves
                // its list unset, but the tab still loads.
                getTeamSeasonsInteractor(tagObjectId).onSuccessSuspend { seasons -> reduce { stateReducer.setSeasons(state, seasons) } }
                getTeamRosterYearsInteractor(tagObjectId).onSuccessSuspend { years -> reduce { stateReducer.setYears(state, years) } }
                loadData()
            }
    }

    private fun subscribeOnBottomTabReselected() = intent {
        // collect suspends this intent indefinitely, so each reselection event is handled inside
        // it.
        eventMediator.subscribe("bottom_tab_reselected").collect {
            // Index 0 and offset 0 scroll the list back to the top.
            reduce { state.copy(firstVisibleItemIndex = 0, firstVisibleItemScrollOffset = 0) }
        }
    }

    private fun collectOpenSquadEvent() = intent {
        eventMediator.subscribe("open_squad_statistics").collect {
            // Skips reloading when statistics is already the selected tab, so repeated events do
            // not trigger duplicate requests.
            if (state.selectedButtonType != SquadButtonType.STATISTICS) {
                loadData(SquadButtonType.STATISTICS)
            }
        }
    }

    fun onGoalkeepersHeaderItemClick(payload: Any) = intent {
        // The reducer decides what the payload toggles in the goalkeepers header.
        reduce { stateReducer.toggleGoalkeepersHeader(state, payload) }
    }

    fun onOutfieldersHeaderItemClick(payload: Any) = intent {
        // Same as the goalkeepers handler, but applied to the outfielders header.
        reduce { stateReducer.toggleOutfieldersHeader(state, payload) }
    }

    fun onPersonClick(id: String) = intent {
        navigator.navigateToPlayer(id)
    }

    /**
     * Not wrapped in an intent, so it runs synchronously on the caller; only the TROPHIES type
     * navigates, and every other type is ignored.
     */
    fun onPlayersStatClick(model: SquadStatsModel) {
        if (model.type == PlayersStatType.TROPHIES) {
            navigator.openTagAnchor(model.teamTagId ?: "", "trophies_top_offset_item_id")
        }
    }

}
