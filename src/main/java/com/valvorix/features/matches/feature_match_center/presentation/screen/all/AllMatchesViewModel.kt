/*
 * Runs the all-matches screen of the match center as an Orbit container, with screen state and
 * scroll side effects. On creation it loads data for the selected date and starts collecting event
 * mediator keys for subscriptions, favorites, picked dates and tab reselects, so changes sent from
 * anywhere reach this state. Favorite and subscribe taps call an interactor first and send or
 * reduce only when it succeeds, so a failure leaves the state unchanged. Every list change goes
 * through stateReducer, and at most one load job is kept in loadJob.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.event.Event
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchJob
import com.valvorix.common.common_utils.result_api.onErrorSuspend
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
) : ViewModel(), ContainerHost<AllMatchesScreenState, AllMatchesSideEffect> {

    /**
     * Holds the running load so that loadData can cancel it before starting another; without it, a
     * slow load for an earlier date could reduce its matches over those of a later one.
     */
    private var loadJob: Job? = null

    // A zero date means "not set", so the current time is used instead.
    override val container: Container<AllMatchesScreenState, AllMatchesSideEffect> = container(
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
     * Tracks the screen view each time, but reloads only when the last load is older than
     * DATA_OUTDATE_TIME.
     */
    fun matchCenterAllScreenShown() = intent {
        analyticsInteractor.trackScreenShown()
        reloadIfDataNotActual()
    }

    private fun subscribeOnMatchSubscriptionAdded() = intent {
        // Runs for the life of the container. It expects the event payload to be the match id as a
        // String, because of the cast below.
        eventMediator.subscribe(
            keys = arrayOf("subscribed_to_match"),
        ).collect { matchId ->
            reduce {
                stateReducer.addSubscribedMatch(
                    state = state,
                    matchId = matchId as String,
                )
            }
        }
    }

    private fun subscribeOnMatchSubscriptionRemoved() = intent {
        // Mirrors subscribeOnMatchSubscriptionAdded for the removal key, with the same String
        // payload expected.
        eventMediator.subscribe(
            keys = arrayOf("unsubscribed_to_match"),
        ).collect { matchId ->
            reduce {
                stateReducer.removeSubscribedMatch(
                    state = state,
                    matchId = matchId as String,
                )
            }
        }
    }

    private fun subscribeOnMatchFavoriteAdded() = intent {
        // This collector is also what marks a favorite added from this tab, because addToFavorites
        // only sends the event and does not reduce the state itself.
        eventMediator.subscribe(
            keys = arrayOf("match_added_to_favorite"),
        ).collect { match ->
            reduce {
                // This key carries the whole teaser model from this tab, and the FavoriteMatch from
                // the match and club headers; the removal key carries only the id.
                stateReducer.addFavoriteMatch(
                    state = state,
                    matchId = (match as? MatchShortTeaserUIModel)?.matchId ?: (match as FavoriteMatch).matchId,
                )
            }
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        // The payload here must be the bare match id, which removeFromFavorites sends.
        eventMediator.subscribe(
            keys = arrayOf("match_removed_from_favorite"),
        ).collect { matchId ->
            reduce {
                stateReducer.removeFavoriteMatch(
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
        // Example: with DATA_OUTDATE_TIME at 1,200,000 ms, a screen shown 1,500,000 ms after
        // reloadTimeMs reloads, while one shown after 900,000 ms keeps the current list.
        if ((System.currentTimeMillis() - state.reloadTimeMs) > DATA_OUTDATE_TIME) {
            reduce {
                // Shows loading at once, before reloadData's job awaits updateTeaserAd and sets
                // the same loading state again.
                stateReducer.startLoading(state, state.selectedDate)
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
                // Posts one smooth scroll to the top for each reselect event; the list is not
                // reloaded.
                postSideEffect(AllMatchesSideEffect.ScrollToTopSmooth)
            }
    }

    fun onCalendarClick() = intent {
        reduce {
            // Only opens the calendar. A new date is loaded only when it arrives as a
            // selected_match_center_date event.
            state.copy(isCalendarShown = true)
        }
    }

    fun onSwipeItemAnimationEnd() = intent {
        // Persists that the swipe hint was shown; checkShouldShowSwipeMenuInteractor later reads
        // that property.
        saveShownSwipeMenuPropertyInteractor.execute()
    }

    fun onFavoriteClick(match: MatchShortTeaserUIModel) = intent {
        // Decides from the flag on the tapped UI model, not from the state, so a stale model can
        // send the opposite action.
        if (match.isFavorite) {
            removeFromFavorites(match)
        } else {
            addToFavorites(match)
        }
    }

    fun onSubscribeClick(matchId: String) = intent {
        // Unlike onFavoriteClick, decides from the subscribed ids in the state.
        if (state.subscribedMatchesIds.contains(matchId)) {
            unsubscribeFromMatch(matchId)
        } else {
            subscribeToMatch(matchId)
        }
    }

    private suspend fun addToFavorites(match: MatchShortTeaserUIModel) = intent {
        // Stores the match with its start time, and isToNotify copies whether the match is
        // currently subscribed. The whole teaser model is sent as event data, which the cast in
        // subscribeOnMatchFavoriteAdded expects.
        saveFavoriteMatchesInfoInteractor.execute(FavoriteMatch(matchId = match.matchId, startTime = match.startTime, isToNotify = match.isSubscribed))
            .onSuccessSuspend {
                eventMediator.send(
                    Event(key = "match_added_to_favorite", data = match),
                )
            }
    }

    private suspend fun removeFromFavorites(match: MatchShortTeaserUIModel) = intent {
        removeFavoriteMatchesInfoInteractor.execute(match.matchId)
            .onSuccessSuspend {
                reduce {
                    // Removes the id from the state directly, then sends the id alone so other
                    // screens drop it too.
                    stateReducer.removeFavoriteMatch(
                        state = state,
                        matchId = match.matchId,
                    )
                }
                eventMediator.send(
                    Event(key = "match_removed_from_favorite", data = match.matchId),
                )
            }
    }

    private suspend fun subscribeToMatch(
        matchId: String,
    ) = intent {
        // A failed update is ignored here: no event is sent, no error state is set and the bell
        // stays as it was.
        contentSubscriptionManager.updateSubscription(
            id = matchId,
            contentType = ContentType.MATCH,
            isActive = true,
        ).onSuccessSuspend {
            // Sends before reducing. addSubscribedMatch and removeSubscribedMatch are also the
            // reducers run by the event collectors for this key.
            eventMediator.send(
                Event(key = "subscribed_to_match", data = matchId),
            )
            reduce {
                stateReducer.addSubscribedMatch(
                    state = state,
                    matchId = matchId,
                )
            }
        }
    }

    private suspend fun unsubscribeFromMatch(
        matchId: String,
    ) = intent {
        contentSubscriptionManager.updateSubscription(
            id = matchId,
            contentType = ContentType.MATCH,
            isActive = false,
        ).onSuccessSuspend {
            eventMediator.send(
                Event(key = "unsubscribed_to_match", data = matchId),
            )
            reduce {
                stateReducer.removeSubscribedMatch(
                    state = state,
                    matchId = matchId,
                )
            }
        }
    }

    /**
     * Called only after the tournaments have loaded, so the swipe hint never appears over an empty
     * or failed list.
     */
    private fun checkShouldShowSwipeMenu() = intent {
        checkShouldShowSwipeMenuInteractor.execute()
            .onSuccessSuspend { shouldShow -> handleShouldShowSwipeMenu(shouldShow) }
    }

    /**
     * Reloads for the date already in the state. Date changes enter through loadData from the date
     * event instead.
     */
    fun reloadData() = intent {
        loadData(state.selectedDate)
    }

    private fun loadData(selectedDate: Long) = intent {
        // Cancelling first means that rapid date picks leave only the last request running.
        loadJob?.cancel()
        loadJob = launchJob {
            // Awaited before the loading state, so the list switches to loading only after the ad
            // refresh returns.
            getTeaserAdInteractor.updateTeaserAd()
            // The loading state moves the screen to the selected day; the list of the previous
            // day is not shown under it.
            reduce {
                stateReducer.startLoading(
                    state = state,
                    date = selectedDate,
                )
            }
            // Favorites and the teaser ad go into the state when they load; without them the
            // list is shown with no favorites or no ad. Only a failure of the tournaments shows
            // the error, and the swipe-menu check runs only after they have loaded.
            getFavoriteMatchesInfoInteractor.execute()
                .onSuccessSuspend { favoriteMatches ->
                    reduce { stateReducer.setFavoriteMatches(state, favoriteMatches) }
                }
            // These calls run one after another in the same job, so the matches request waits for
            // the favorites and the ad.
            getTeaserAdInteractor.execute()
                .onSuccessSuspend { teaser ->
                    reduce { stateReducer.updateAdTeaser(state, teaser) }
                }
            // The date is the parameter captured when loadData was called, not state.selectedDate,
            // so the requested day is fixed even if the state changes during the load.
            getTournamentsWithMatchesInteractor.execute(
                date = selectedDate,
            ).onSuccessSuspend { result ->
                reduce {
                    // Result and error are reduced inside the cancellable job, so a cancelled
                    // older load does not write its matches.
                    stateReducer.updateMatches(
                        state = state,
                        data = result,
                    )
                }
                checkShouldShowSwipeMenu()
            }.onErrorSuspend { error ->
                reduce { stateReducer.onError(error, state) }
            }
        }
    }

    private fun collectDateSelectedEvents() = intent {
        // Expects a Long epoch-millisecond payload, which is cast directly. Each date goes through
        // loadData, which cancels any load still running.
        eventMediator.subscribe(keys = arrayOf("selected_match_center_date"))
            .collect { date ->
                loadData(date as Long)
            }
    }

    private companion object {

        /**
         * Compared against the time since state.reloadTimeMs in reloadIfDataNotActual: 20 × 60 ×
         * 1000 = 1,200,000.
         */
        private const val DATA_OUTDATE_TIME = 1200000L // 20 мин. в милисекундах.
    }
}
