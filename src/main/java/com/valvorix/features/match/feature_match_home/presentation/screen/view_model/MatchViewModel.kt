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
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeInput
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class MatchViewModel(
    private val matchId: String,
    private val screenStateReducer: MatchScreenState,
    private val appNavigator: AppNavigator,
    private val getMatchHomeTabDataInteractor: GetMatchHomeTabDataInteractor,
    private val eventMediator: EventMediator,
    private val getBannerAdInteractor: GetBannerAdInteractor,
    private val getBettingOddsAdInteractor: GetBettingOddsAdInteractor
) : ViewModel(), ContainerHost<MatchHomeInput, Nothing> {

    /**
     * onCreate runs initialLoading once, when the container is first created; later loads go
     * through retryInitialLoading.
     */
    override val container: Container<MatchHomeInput, Nothing> = container(
        initialState = MatchHomeInput(),
        onCreate = { initialLoading() }
    )

    // Loads the match data, then the banner and betting odds ads; a failure at any step shows the error state.
    private fun initialLoading() = intent {
        reduce {
            screenStateReducer.showLoading(state)
        }
        getMatchHomeTabDataInteractor.execute(matchId)
            .onSuccessSuspend { homeTabData ->
                reduce {
                    screenStateReducer.setMatchDetails(
                        state = state,
                        homeTabData = homeTabData
                    )
                }
            }
            .flatMapSuspend {
                getBannerAdInteractor.execute()
            }
            .onSuccessSuspend { adsBanner ->
                reduce {
                    screenStateReducer.setBannerAd(
                        state = state,
                        adsBannerModel = adsBanner
                    )
                }
            }
            .flatMapSuspend {
                // The item count comes from the match details reduced earlier in this chain, so
                // this step has to stay after setMatchDetails; if there are no details or items,
                // it passes 0.
                getBettingOddsAdInteractor.execute(
                    itemsAmount = state.matchDetails?.items?.size ?: 0
                )
            }
            .onSuccessSuspend { bettingOdds ->
                reduce {
                    screenStateReducer.setBettingOddsAds(
                        state = state,
                        adsBetting = bettingOdds
                    )
                }
            }
            .onErrorSuspend {
                reduce {
                    screenStateReducer.setError(state)
                }
            }
    }

    /**
     * This reruns the whole chain from showLoading, so match data and both ads are all requested
     * again.
     */
    fun retryInitialLoading() {
        initialLoading()
    }

    fun onMatchEventSelected(id: String) = intent {
        reduce {
            screenStateReducer.selectMatchEvent(state = state, eventId = id)
        }
    }

    fun onSquadViewTypeClick(type: MatchSquadViewType) = intent {
        reduce {
            screenStateReducer.selectSquadViewType(state = state, type = type)
        }
    }

    fun onSquadLineUpTeamClick(id: String) = intent {
        reduce {
            screenStateReducer.selectSquadLineUpTeam(state = state, teamId = id)
        }
    }

    fun onSquadLineUpGroupClick(id: String) = intent {
        reduce {
            screenStateReducer.selectSquadLineUpGroup(state = state, groupId = id)
        }
    }

    fun onSquadPlayerClick(id: String) = intent {
        appNavigator.openProfile(entityId = id)
    }

    fun onSquadCoachClick(id: String) = intent {
        appNavigator.openProfile(entityId = id)
    }

    fun onShowMoreStatisticsClick() = intent {
        // Screen events are matched by their exact string, so renaming one breaks whoever listens
        // for it.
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
            screenStateReducer.selectInfoWidgetTeam(state = state, teamId = id)
        }
    }

    fun onInformationWidgetItemClick(payload: Any) = intent {
        // The payload is untyped, so it is cast safely; any value that is not SQUAD or CALENDAR is
        // ignored instead of throwing.
        when (payload as? TeamInformationItemType) {
            // The match id is read from state here, not from the constructor's matchId.
            TeamInformationItemType.SQUAD -> appNavigator.openMatchTab(
                matchId = state.matchId,
                tabName = "SQUAD"
            )

            TeamInformationItemType.CALENDAR -> appNavigator.openMatchTab(
                matchId = state.matchId,
                tabName = "CALENDAR"
            )

            else -> {}
        }
    }

    fun onTeamClick(id: String) = intent {
        appNavigator.openProfile(entityId = id)
    }

    fun onBottomDialogDismiss() = intent {
        reduce {
            screenStateReducer.hideBottomDialog(state)
        }
    }

    fun onPlayerClick(id: String) = intent {
        appNavigator.openProfile(entityId = id)
    }

    fun onTagClick(id: String) = intent {
        // An empty id is ignored, so tags without an entity open no profile.
        if (id.isNotEmpty()) appNavigator.openProfile(entityId = id)
    }

    fun onMatchClick(id: String) = intent {
        appNavigator.openMatch(matchId = id)
    }

    fun saveScrollState(scrollState: ScrollPosition) = intent {
        reduce {
            screenStateReducer.saveScrollPosition(state, scrollState)
        }
    }

    fun onBettingOddsClick(url: String) = intent {
        appNavigator.openUrl(url = url)
    }
}
