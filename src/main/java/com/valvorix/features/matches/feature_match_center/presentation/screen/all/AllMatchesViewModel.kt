package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchJob
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.matches.feature_match_center.domain.interactor.SaveShownSwipeMenuPropertyInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.CheckShouldShowSwipeMenuInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateReducer
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class AllMatchesViewModel(
    private val initialDate: Long,
    private val getTournamentsWithMatchesInteractor: AllMatchesInteractor,
    private val stateReducer: AllMatchesStateReducer,
    private val analyticsInteractor: AllMatchesAnalyticsInteractor,
    private val navigator: AppNavigator,
    private val eventMediator: EventMediator,
    private val getTeaserAdInteractor: GetTeaserAdInteractor,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val checkShouldShowSwipeMenuInteractor: CheckShouldShowSwipeMenuInteractor,
    private val saveShownSwipeMenuPropertyInteractor: SaveShownSwipeMenuPropertyInteractor,
    private val contentSubscriptionManager: ContentSubscriptionManager,
) : ViewModel(), ContainerHost<AllMatchesScreenState, Unit> {

    private var loadJob: Job? = null

    // A zero date means "not set", so the current time is used instead.
    override val container: Container<AllMatchesScreenState, Unit> = container(
        initialState = AllMatchesScreenState(
            selectedDate = initialDate.takeIf { date -> date != 0L } ?: System.currentTimeMillis(),
        ),
        onCreate = {
            reloadData()
            subscribeOnBottomTabReselected()
            collectDateSelectedEvents()
            subscribeOnMatchSubscriptionAdded()
            subscribeOnMatchSubscriptionRemoved()
            subscribeOnMatchFavoriteAdded()
            subscribeOnMatchFavoriteRemoved()
        },
    )

    /**
     * Every time the screen is shown, it is tracked and the data is checked for staleness;
     * onCreate has already done the first load.
     */
    fun matchCenterAllScreenShown() = intent {
        analyticsInteractor.trackScreenShown()
        reloadIfDataNotActual()
    }

    private fun subscribeOnMatchSubscriptionAdded() = intent {
        eventMediator.subscribe(
            keys = arrayOf("subscribed_to_match"),
        ).collect { matchId ->
            reduce {
                // The payload is cast without checking. A sender using this key with anything but
                // a String id throws here and ends this collector.
                stateReducer.reduceContentSubscribed(
                    state = state,
                    contentId = matchId as String,
                )
            }
        }
    }

    private fun subscribeOnMatchSubscriptionRemoved() = intent {
        eventMediator.subscribe(
            keys = arrayOf("unsubscribed_to_match"),
        ).collect { matchId ->
            reduce {
                stateReducer.reduceContentUnsubscribed(
                    state = state,
                    contentId = matchId as String,
                )
            }
        }
    }

    private fun subscribeOnMatchFavoriteAdded() = intent {
        eventMediator.subscribe(
            keys = arrayOf("match_added_to_favorite"),
        ).collect { match ->
            reduce {
                // This key carries the whole teaser model, unlike the removal key, which carries
                // only the id.
                stateReducer.reduceMatchAddedToFavorites(
                    state = state,
                    match = match as MatchShortTeaserUIModel,
                )
            }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        eventMediator.subscribe(
            keys = arrayOf("match_removed_from_favorite"),
        ).collect { matchId ->
            reduce {
                stateReducer.reduceMatchRemovedFromFavorites(
                    state = state,
                    matchId = matchId as String,
                )
            }
        }
    }

    fun onTagClick(tagId: String) = intent {
        navigator.openTag(tagId)
    }

    private fun reloadIfDataNotActual() = intent {
        // reloadTimeMs is compared with the wall clock. Because the difference must be strictly
        // greater than DATA_OUTDATE_TIME, data exactly 20 minutes old still counts as fresh.
        if ((System.currentTimeMillis() - state.reloadTimeMs) > DATA_OUTDATE_TIME) {
            reduce {
                stateReducer.reduceDataNotActual(state)
            }
            reloadData()
        }
    }

    fun openMatch(id: String) = intent {
        navigator.openMatch(id)
    }

    private fun subscribeOnBottomTabReselected() = intent {
        eventMediator.subscribe(keys = arrayOf("bottom_tab_reselected"))
            .collect {
                reduce {
                    // Only the flag is raised here; the UI is expected to consume it, or a later
                    // reselect changes nothing.
                    state.copy(scrollToTop = true)
                }
            }
    }

    fun onCalendarClick() = intent {
        reduce {
            state.copy(isCalendarShown = true)
        }
    }

    fun onSwipeItemAnimationEnd() = intent {
        saveShownSwipeMenuPropertyInteractor.execute()
    }

    fun onFavoriteClick(match: MatchShortTeaserUIModel) = intent {
        // The action is chosen from the isInFavorites flag on the clicked model. If that model is
        // stale, the opposite action is sent.
        if (match.isInFavorites) {
            removeFromFavorites(match)
        } else {
            addToFavorites(match)
        }
    }

    fun onSubscribeClick(matchId: String) = intent {
        // The choice follows subscribeStates in the screen state, not the server. An id present
        // there is unsubscribed, and an absent one is subscribed.
        if (state.subscribeStates.contains(matchId)) {
            unsubscribeFromMatch(matchId)
        } else {
            subscribeToMatch(matchId)
        }
    }

    private suspend fun addToFavorites(match: MatchShortTeaserUIModel) = intent {
        saveFavoriteMatchesInfoInteractor.execute(match.matchId)
            .onSuccessSuspend {
                eventMediator.sendEvent(
                    key = "match_added_to_favorite",
                    data = match,
                )
            }
    }

    private suspend fun removeFromFavorites(match: MatchShortTeaserUIModel) = intent {
        removeFavoriteMatchesInfoInteractor.execute(match.matchId)
            .onSuccessSuspend {
                // Removal updates this screen before broadcasting, while addition relies only on
                // the broadcast event reaching subscribeOnMatchFavoriteAdded.
                reduce {
                    stateReducer.reduceMatchRemovedFromFavorites(
                        state = state,
                        matchId = match.matchId,
                    )
                }
                eventMediator.sendEvent(
                    key = "match_removed_from_favorite",
                    data = match.matchId,
                )
            }
    }

    private suspend fun subscribeToMatch(
        matchId: String,
    ) = intent {
        contentSubscriptionManager.subscribeOnNotifications(
            contentId = matchId,
            contentType = ContentType.MATCH,
            enabled = true,
        ).onSuccessSuspend {
            // The event is sent and this screen is also reduced directly. The reducer receives the
            // same id twice, once here and once through subscribeOnMatchSubscriptionAdded.
            eventMediator.sendEvent(
                key = "subscribed_to_match",
                data = matchId,
            )
            reduce {
                stateReducer.reduceContentSubscribed(
                    state = state,
                    contentId = matchId,
                )
            }
        }
    }

    private suspend fun unsubscribeFromMatch(
        matchId: String,
    ) = intent {
        contentSubscriptionManager.subscribeOnNotifications(
            contentId = matchId,
            contentType = ContentType.MATCH,
            enabled = false,
        ).onSuccessSuspend {
            eventMediator.sendEvent(
                key = "unsubscribed_to_match",
                data = matchId,
            )
            reduce {
                stateReducer.reduceContentUnsubscribed(
                    state = state,
                    contentId = matchId,
                )
            }
        }
    }

    private fun checkShouldShowSwipeMenu() = intent {
        checkShouldShowSwipeMenuInteractor.execute()
            .onSuccessSuspend { shouldShow ->
                reduce {
                    state.copy(showSwipeMenu = shouldShow)
                }
            }
    }

    fun reloadData() = intent {
        // Reloads always use the date currently selected in the state, so a refresh keeps the
        // user's chosen day.
        loadData(state.selectedDate)
    }

    private fun loadData(selectedDate: Long) = intent {
        // Only one load runs at a time. A newer date or reload cancels the previous job, so a slow
        // response for an old date cannot overwrite the state for the newly selected one.
        loadJob?.cancel()
        loadJob = launchJob {
            getTeaserAdInteractor.updateTeaserAd()
            // The full-screen loading state is set only when nothing is shown yet; a reload over
            // existing tournaments keeps them visible while the new data arrives.
            if (state.tournamentsWithMatches.isEmpty()) {
                reduce {
                    stateReducer.allMatchesLoading(state)
                }
            }
            reduce {
                stateReducer.selectedDateChanged(
                    state = state,
                    newDate = selectedDate,
                )
            }
            reduce {
                stateReducer.reduceMatchesDataLoading(state)
            }
            // The three requests run in sequence, and each runs only after the previous one
            // succeeds. If favorites, the teaser or the tournaments fail, the state is not given
            // loaded data and the swipe-menu check is skipped.
            getFavoriteMatchesInfoInteractor.execute()
                .onSuccessSuspend { favoriteMatches ->
                    getTeaserAdInteractor.execute()
                        .onSuccessSuspend { teaser ->
                            getTournamentsWithMatchesInteractor.execute(
                                date = selectedDate,
                                pageNumber = state.tournamentPage.pageNumber,
                            ).onSuccessSuspend { result ->
                                reduce {
                                    stateReducer.reduceFirstRouteMatchesDataLoaded(
                                        state = state,
                                        tournamentDomainModels = result.tournamentsWithMatches,
                                        schedule = result.schedule,
                                        supportedTopTournamentsIds = result.supportedTopTournamentIds,
                                        favoriteMatches = favoriteMatches,
                                        alertMatchesIds = result.matchesWithSubscribedAlerts,
                                        teaser = teaser,
                                        lastPage = result.lastPage,
                                    )
                                }
                                // The swipe-menu check runs only after matches have loaded, so the
                                // hint is never shown over an empty list.
                                checkShouldShowSwipeMenu()
                            }
                        }
                }
        }
    }

    private fun collectDateSelectedEvents() = intent {
        eventMediator.subscribe(keys = arrayOf("selected_match_center_date"))
            .collect { date ->
                loadData(date as Long)
            }
    }

    private companion object {

        /**
         * 1,200,000 ms is 20 minutes: 20 × 60 × 1000. A screen shown again within that window
         * keeps its data; after it, the list is marked stale and reloaded.
         */
        private const val DATA_OUTDATE_TIME = 1200000L // 20 мин. в милисекундах.
    }
}
