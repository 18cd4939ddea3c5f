/*
 * Runs the match header screen through an Orbit container. On creation it loads the share link and
 * the header data, and it starts listening for favorite changes published by other code. Every
 * state change goes through MatchHeaderStateReducer inside reduce, while navigation taps go
 * straight to AppNavigator. Favorite taps save or remove the match, publish an EventMediator event
 * under the same names the listeners subscribe to, and then update state. Subscription taps go
 * through ContentSubscriptionManager and set a loading flag that blocks repeat taps.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.page.domen.GetPageShareLinkInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.models.PageShareLinkIntent
import com.valvorix.features.match.feature_match_header.domain.interactor.GetMatchHeaderInteractor
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * matchId stays fixed for the view model's life and keys the header load, the share link and both
 * favorite actions.
 */
internal class MatchHeaderViewModel(
    private val matchId: String,
    private val appNavigator: AppNavigator,
    private val stateReducer: MatchHeaderStateReducer,
    private val getMatchHeaderInteractor: GetMatchHeaderInteractor,
    private val getPageShareLinkInteractor: GetPageShareLinkInteractor,
    private val contentSubscriptionManager: ContentSubscriptionManager,
    private val checkMatchFavoriteStatusInteractor: CheckMatchFavoriteStatusInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<MatchHeaderScreenState, Nothing> {

    /**
     * Each onCreate call launches its own intent, so the loads and both listeners run side by
     * side. The listeners keep collecting for as long as the subscription stays open.
     */
    override val container =
        container<MatchHeaderScreenState, Nothing>(
            initialState = MatchHeaderScreenState(),
            onCreate = {
                initialLoading()
                subscribeOnMatchFavoriteAdded()
                subscribeOnMatchFavoriteRemoved()
            },
        )

    /**
     * The event payload is never read, so every event under this name sets the flag to true.
     */
    private fun subscribeOnMatchFavoriteAdded() = intent {
        eventMediator.subscribe("match_added_to_favorite").collect {
            reduce {
                stateReducer.updateFavoriteAndRender(state = state, isFavoriteMatch = true)
            }
        }
    }

    /**
     * Works like the listener above, but for removals, setting the flag to false.
     */
    private fun subscribeOnMatchFavoriteRemoved() = intent {
        eventMediator.subscribe("match_removed_from_favorite").collect {
            reduce {
                stateReducer.updateFavoriteAndRender(state = state, isFavoriteMatch = false)
            }
        }
    }

    fun onMatchTeamClick(id: String) = intent {
        appNavigator.openTag(id = id)
    }

    /**
     * The matchId parameter shadows the constructor field, so the id passed by the caller is sent,
     * not the screen's own id.
     */
    fun onMatchSubscribeClick(matchId: String, currentState: Boolean) = intent {
        // Ignores taps while a change is on its way, so a second tap cannot send a request.
        if (state.loadingChangeSubscriptionStatus) return@intent
        reduce {
            stateReducer.updateLoadingChangeSubscriptionStatus(loadingChangeSubscriptionStatus = true, state = state)
        }
        // The request asks for the opposite of currentState, and success shows that new state; a
        // failed request leaves the change marked as on its way.
        contentSubscriptionManager.updateSubscription(matchId, ContentType.MATCH, currentState.not())
            .onSuccessSuspend {
                reduce {
                    stateReducer.updateLoadingChangeSubscriptionStatus(
                        loadingChangeSubscriptionStatus = false,
                        state = stateReducer.updateHeaderSubscriptionStatus(state = state, isSubscribed = currentState.not()),
                    )
                }
            }
    }

    /**
     * shareLink holds whatever loadShareLink last stored. If that load failed or has not finished,
     * the chooser gets the state's initial value.
     */
    fun onMatchShareClick() = intent {
        appNavigator.openChooser(url = state.shareLink)
    }

    /**
     * The choice rests on the flag now in state, which loadMatchHeader first sets from the stored
     * favorite status.
     */
    fun onMatchFavoriteClick() = intent {
        if (!state.isFavoriteMatch) {
            addToFavorites()
        } else {
            removeFromFavorites()
        }
    }

    fun onMatchClick(id: String) = intent {
        appNavigator.openMatch(id)
    }

    fun onGoalPlayerClick(id: String) = intent {
        appNavigator.openTag(id = id)
    }

    /**
     * The tour always opens in "CALENDAR" mode.
     */
    fun onMatchTournamentTourClick(id: String, tour: Int) = intent {
        appNavigator.openTournamentTour(tournamentId = id, mode = "CALENDAR", tour = tour)
    }

    fun onMatchTournamentClick(id: String) = intent {
        appNavigator.openTag(id = id)
    }

    /**
     * Retry reruns both loads, so the share link is fetched again even if the earlier fetch
     * succeeded.
     */
    fun onRetryClick() = intent {
        initialLoading()
    }

    /**
     * The two calls launch separate intents that run concurrently, so the share link may arrive
     * before or after the header.
     */
    private fun initialLoading() = intent {
        loadShareLink()
        loadMatchHeader()
    }

    /**
     * If the favorite check fails, flatMapSuspend skips the header fetch and passes the error to
     * onErrorSuspend, so a failure in either step shows the error state.
     */
    private fun loadMatchHeader() = intent {
        reduce {
            stateReducer.showLoading()
        }
        // The favorite flag is reduced before the header data, so updateHeaderData sees it already set.
        checkMatchFavoriteStatusInteractor.execute(matchId)
            .flatMapSuspend { isFavorite ->
                reduce { stateReducer.updateFavoriteMatch(state = state, isFavoriteMatch = isFavorite) }
                getMatchHeaderInteractor.execute(matchId)
            }.onSuccessSuspend { matchDetails ->
                reduce {
                    stateReducer.updateHeaderData(state = state, headerData = matchDetails)
                }
            }.onErrorSuspend { error ->
                reduce {
                    stateReducer.showError(error = error)
                }
            }
    }

    /**
     * A failure is dropped here: no error is shown, and shareLink keeps its previous value.
     */
    private fun loadShareLink() = intent {
        getPageShareLinkInteractor.execute(pageIntentId = PageShareLinkIntent.Match(matchId))
            .onSuccessSuspend { url ->
                reduce {
                    stateReducer.updateShareLink(state = state, shareLink = url)
                }
            }
    }

    /**
     * startTime comes from the loaded header data and falls back to 0 when none is loaded yet. The
     * event is published and the state changed only after the save succeeds, so a failed save
     * leaves the flag as it was.
     */
    private suspend fun addToFavorites() = intent {
        val favoriteMatch = FavoriteMatch(
            matchId = matchId,
            startTime = state.data?.startTime ?: 0L,
        )
        saveFavoriteMatchesInfoInteractor.execute(favoriteMatch).onSuccessSuspend {
            eventMediator.publish(event = "match_added_to_favorite", message = favoriteMatch)
            reduce {
                stateReducer.updateFavoriteAndRender(state = state, isFavoriteMatch = true)
            }
        }
    }

    /**
     * Removal is keyed by matchId alone. As with adding, the event and the state update happen
     * only on success.
     */
    private suspend fun removeFromFavorites() = intent {
        removeFavoriteMatchesInfoInteractor.execute(matchId).onSuccessSuspend {
            eventMediator.publish(event = "match_removed_from_favorite", message = matchId)
            reduce {
                stateReducer.updateFavoriteAndRender(state = state, isFavoriteMatch = false)
            }
        }
    }
}
