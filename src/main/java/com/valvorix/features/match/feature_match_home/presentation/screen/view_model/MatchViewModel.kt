/*
 * Drives the match home screen as an Orbit MVI container. On creation it loads match data and ads
 * into MatchScreenState. Each UI callback then runs as an intent that either passes the current
 * state to MatchScreenStateReducer inside reduce to get the next state, or leaves state alone and
 * navigates through AppNavigator or sends a ScreenEvent through EventMediator. The side-effect
 * type is Nothing, so all outward actions go through those two collaborators rather than the
 * container.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor
import com.valvorix.common.common_models.domain.event.ScreenEvent
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.tag.TeamInformationItemType
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_home.domain.GetMatchHomeTabDataInteractor
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

internal class MatchViewModel(
    private val matchId: String,
    private val screenStateReducer: MatchScreenStateReducer,
    private val appNavigator: AppNavigator,
    private val getMatchHomeTabDataInteractor: GetMatchHomeTabDataInteractor,
    private val eventMediator: EventMediator,
    private val getBannerAdInteractor: GetBannerAdInteractor,
    private val getBettingOddsAdInteractor: GetBettingOddsAdInteractor
) : ViewModel(), ContainerHost<MatchScreenState, Nothing> {

    /**
     * The container starts from a default MatchScreenState, and its onCreate hook starts the
     * initial loading chain.
     */
    override val container: Container<MatchScreenState, Nothing> = container(
        initialState = MatchScreenState(),
        onCreate = { initialLoading() }
    )

    // Loads the match data, then the banner and betting odds ads; a failure at any step shows the error state.
    private fun initialLoading() = intent {
        // Loading is set first, so a retry after a failure replaces the error state before any
        // request runs.
        reduce {
            screenStateReducer.showLoading(state)
        }
        // Each later step runs only if the previous result succeeded. flatMapSuspend swaps the
        // carried value, so each onSuccessSuspend receives only its own step's data.
        getMatchHomeTabDataInteractor.execute(matchId)
            .onSuccessSuspend { homeTabData ->
                reduce {
                    screenStateReducer.updateMatchData(
                        state = state,
                        data = homeTabData
                    )
                }
            }
            .flatMapSuspend {
                // The banner is requested only after the match data has been reduced into state.
                getBannerAdInteractor.execute()
            }
            .onSuccessSuspend { adsBanner ->
                reduce {
                    screenStateReducer.updateAdsBannerModel(
                        state = state,
                        adsBannerModel = adsBanner
                    )
                }
            }
            .flatMapSuspend {
                // This reads state after updateMatchData has applied, so the count matches the
                // loaded odds. For example, three odds request three items, and a null data or
                // bettingOdds requests 0.
                getBettingOddsAdInteractor.execute(
                    itemsAmount = state.data?.bettingOdds?.size ?: 0
                )
            }
            .onSuccessSuspend { bettingOdds ->
                reduce {
                    screenStateReducer.updateBettingOdds(
                        state = state,
                        adsBettingOdds = bettingOdds
                    )
                }
            }
            .onErrorSuspend {
                // An error from any of the three requests reaches this block. It receives the
                // current state, which may already hold match data or the banner from earlier
                // steps.
                reduce {
                    screenStateReducer.showError(state)
                }
            }
    }

    /**
     * This reruns the whole chain from the loading state, including both ad requests.
     */
    fun retryInitialLoading() {
        initialLoading()
    }

    fun onMatchEventSelected(id: String) = intent {
        reduce {
            screenStateReducer.selectMatchEvent(state = state, id = id)
        }
    }

    fun onSquadViewTypeClick(type: MatchSquadViewType) = intent {
        reduce {
            screenStateReducer.selectSquadViewType(state = state, viewType = type)
        }
    }

    fun onSquadLineUpTeamClick(id: String) = intent {
        reduce {
            screenStateReducer.selectSquadTeam(state = state, teamId = id)
        }
    }

    fun onSquadLineUpGroupClick(id: String) = intent {
        reduce {
            screenStateReducer.toggleSquadGroup(state = state, groupId = id)
        }
    }

    /**
     * Player, coach, team and player-list clicks all open a profile by id without changing state.
     */
    fun onSquadPlayerClick(id: String) = intent {
        appNavigator.openProfile(profileId = id)
    }

    fun onSquadCoachClick(id: String) = intent {
        appNavigator.openProfile(profileId = id)
    }

    fun onShowMoreStatisticsClick() = intent {
        // These screen events go through EventMediator rather than AppNavigator, so the literal
        // event names must match whatever handles them.
        eventMediator.send(ScreenEvent(event = "open_match_statistics"))
    }

    fun onShowAllBroadcastClick() = intent {
        eventMediator.send(ScreenEvent(event = "open_full_match_broadcast_tab"))
    }

    fun onFullTableClick() = intent {
        eventMediator.send(ScreenEvent(event = "open_match_table"))
    }

    fun onInfoWidgetTeamSelected(id: String) = intent {
        reduce {
            screenStateReducer.selectInfoWidgetTeam(state = state, id = id)
        }
    }

    fun onInformationWidgetItemClick(payload: Any) = intent {
        // The payload is cast with as?, so a payload of another type becomes null and falls to the
        // no-op else branch, as does any other item type.
        when (payload as? TeamInformationItemType) {
            TeamInformationItemType.SQUAD -> appNavigator.openMatchTab(
                matchId = matchId,
                tabName = "SQUAD"
            )

            TeamInformationItemType.CALENDAR -> appNavigator.openMatchTab(
                matchId = matchId,
                tabName = "CALENDAR"
            )

            else -> {}
        }
    }

    fun onTeamClick(id: String) = intent {
        appNavigator.openProfile(profileId = id)
    }

    /**
     * Dismissing the bottom dialog clears its render items from state.
     */
    fun onBottomDialogDismiss() = intent {
        reduce {
            screenStateReducer.clearBottomSheetRenderItems(state)
        }
    }

    fun onPlayerClick(id: String) = intent {
        appNavigator.openProfile(profileId = id)
    }

    fun onTagClick(id: String) = intent {
        // Unlike the other profile handlers, an empty id is ignored here instead of being passed
        // to the navigator.
        if (id.isNotEmpty()) appNavigator.openProfile(profileId = id)
    }

    fun onMatchClick(id: String) = intent {
        appNavigator.openMatch(matchId = id)
    }

    /**
     * The scroll position is kept in the screen state through the reducer.
     */
    fun saveScrollState(scrollState: ScrollPosition) = intent {
        reduce {
            screenStateReducer.updateScrollState(state, scrollState)
        }
    }

    /**
     * The url is passed as received, with no check here.
     */
    fun onBettingOddsClick(url: String) = intent {
        appNavigator.openUrl(url = url)
    }
}
