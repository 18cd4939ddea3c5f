/*
 * Drives the match squad screen with an Orbit MVI container. When the container is created, it
 * marks the screen as loading, fetches the squad data for matchId through the interactor, and
 * stores either that data or an error state. Each UI event runs as an intent that does one of two
 * things: it passes the current state to the reducer and keeps the state the reducer returns, or
 * it navigates without touching state. The side-effect type is Nothing, so the container posts no
 * side effects.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_squad.domain.MatchSquadInteractor
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class MatchSquadViewModel(
    private val matchId: String,
    private val screenStateReducer: MatchSquadScreenStateReducer,
    private val appNavigator: AppNavigator,
    private val getMatchSquadTabDataInteractor: MatchSquadInteractor,
) : ViewModel(),
    ContainerHost<MatchSquadScreenState, Nothing> {
    override val container: Container<MatchSquadScreenState, Nothing> =
        container(
            initialState = MatchSquadScreenState(),
            onCreate = { initialLoading() },
        )

    private fun initialLoading() =
        intent {
            // The loading state is set before the suspend call, so it stays in place while the
            // request runs; retries also pass through this step.
            reduce {
                screenStateReducer.showLoading(state)
            }
            getMatchSquadTabDataInteractor
                .getMatchSquadTabData(matchId)
                .onSuccessSuspend {
                    reduce {
                        screenStateReducer.setData(state, it)
                    }
                }
                .onErrorSuspend {
                    reduce {
                        screenStateReducer.showError(state)
                    }
                }
        }

    fun onBottomDialogDismiss() =
        intent {
            reduce { screenStateReducer.hideBottomSheet(state) }
        }

    fun onBottomSheetPlayerClick(id: String) =
        intent {
            appNavigator.navigateToPlayer(id)
        }

    /**
     * Coach clicks use the same player route as player clicks, passing the coach's id.
     */
    fun onCoachClick(id: String) =
        intent {
            appNavigator.navigateToPlayer(id)
        }

    fun onMatchSquadLineUpGroupClick(id: String) =
        intent {
            reduce { screenStateReducer.toggleExpandedGroup(state, id) }
        }

    fun onMatchSquadLineUpTeamClick(id: String) =
        intent {
            reduce { screenStateReducer.selectTeam(state, id) }
        }

    fun onMatchSquadViewTypeClick(type: MatchSquadViewType) =
        intent {
            reduce { screenStateReducer.setViewType(state, type) }
        }

    fun onPlayerClick(id: String) =
        intent {
            appNavigator.navigateToPlayer(id)
        }

    fun onRetryClick() =
        intent {
            // Retry only starts initialLoading's own intent and does no other work here.
            initialLoading()
        }

    fun saveScrollState(scrollState: ScrollPosition) =
        intent {
            // The scroll position is stored in screen state through the reducer rather than held
            // in this class.
            reduce { screenStateReducer.setScrollState(state, scrollState) }
        }
}
