/*
 * Drives the live-matches screen as an Orbit MVI container. Intents fetch favorites and live
 * tournaments, pass the results to LiveMatchesReducer to build the new screen state, and post side
 * effects for scrolling and the calendar. On creation it loads with loading state and starts five
 * long-running intents that listen on EventMediator keys, and four of them trigger a reload
 * without loading state. Favorite and subscription toggles call the matching interactor first and
 * change state only on success. After match loads and favorite changes, the total match count is
 * broadcast back through EventMediator.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.event.Event
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import javax.inject.Provider
import kotlin.math.max

/**
 * Every reduce call delegates to stateReducer, so new state is computed there and never built
 * inline in this class.
 */
internal class LiveMatchesViewModel(
    private val getTournamentsWithMatchesInteractor: AllMatchesInteractor,
    private val stateReducer: LiveMatchesReducer,
    private val analyticsInteractor: AllMatchesAnalyticsInteractor,
    private val navigator: AppNavigator,
    private val eventMediator: EventMediator,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    private val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val contentSubscriptionManager: ContentSubscriptionManager,
) : ViewModel(),
    ContainerHost<LiveMatchesScreenState, LiveMatchesSideEffect> {

    /**
     * Each subscribe call runs in its own intent, so one listener's collect does not hold up the
     * next; only the first load here asks for loading state.
     */
    override val container =
        container<LiveMatchesScreenState, LiveMatchesSideEffect>(
            initialState = LiveMatchesScreenState(),
            onCreate = {
                reloadData(withLoading = true)
                subscribeOnBottomTabReselected()
                subscribeOnMatchSubscriptionAdded()
                subscribeOnMatchSubscriptionRemoved()
                subscribeOnMatchFavoriteAdded()
                subscribeOnMatchFavoriteRemoved()
            },
        )

    fun reloadData(withLoading: Boolean = false) = intent {
        // Callers that pass false, such as the event listeners and the TTL check, skip the loading
        // state.
        if (withLoading) reduce { stateReducer.onLoadingStarted(state) }
        // Favorites are fetched first. An error here is ignored: the previous favorite set stays,
        // and the match load below still runs.
        getFavoriteMatchesInfoInteractor.execute()
            .onSuccessSuspend { favoriteMatches -> reduce { stateReducer.setFavoriteMatches(state, favoriteMatches) } }
        getTournamentsWithMatchesInteractor.getLiveMatches()
            .onSuccessSuspend { tournamentsMatches ->
                reduce { stateReducer.onMatchesLoaded(state, tournamentsMatches) }
                // The count sums matches over all tournaments. For example, tournaments with 2 and
                // 3 live matches send 5.
                updateLiveMatchesCount(count = tournamentsMatches.tournaments.sumOf { tournament -> tournament.matches.size })
            }
            .onErrorSuspend { error -> reduce { stateReducer.onError(error, state) } }
    }

    // Reloads only when the last load is older than STATE_TTL_MS
    private fun reloadIfDataNotActual() = intent {
        // STATE_TTL_MS is ten minutes, so a load made 9 minutes ago is kept and one made 11
        // minutes ago is refetched without loading state.
        if (System.currentTimeMillis() - state.reloadTimeMs > STATE_TTL_MS) reloadData()
    }

    fun onFavoriteClick(match: MatchShortTeaserUIModel) = intent {
        // The favorite flag comes from the tapped UI model, not from state, so the tap toggles
        // relative to what the row showed.
        if (match.isFavorite) {
            removeFromFavorites(match)
        } else {
            addToFavorites(match)
        }
    }

    fun onSubscribeClick(matchId: String) = intent {
        // It subscribes only when the id list exists and lacks this id; a null list fails the ==
        // true check and goes to the unsubscribe branch.
        if (state.subscribedMatchesIds?.none { it == matchId } == true) {
            subscribeToMatch(matchId)
        } else {
            unsubscribeFromMatch(matchId)
        }
    }

    fun onTagClick(tagId: String) = intent {
        navigator.openTag(tagId)
    }

    fun openMatch(id: String) = intent {
        navigator.openMatch(id)
    }

    fun matchCenterLiveScreenShown() = intent {
        analyticsInteractor.trackScreenShown()
        // The TTL check runs as a separate intent after analytics, so showing the screen again
        // refreshes stale data.
        reloadIfDataNotActual()
    }

    private fun subscribeOnBottomTabReselected() = intent {
        // Each reselect of the bottom tab only posts ScrollToTop for the screen to consume; state
        // is not touched.
        eventMediator.subscribe("bottom_tab_reselected").collect {
            postSideEffect(LiveMatchesSideEffect.ScrollToTop)
        }
    }

    private fun subscribeOnMatchSubscriptionAdded() = intent {
        // Subscription and favorite events from elsewhere cause a reload without loading state, so
        // favorites and live matches are fetched again together.
        eventMediator.subscribe("subscribed_to_match").collect {
            reloadData()
        }
    }

    private fun subscribeOnMatchSubscriptionRemoved() = intent {
        eventMediator.subscribe("unsubscribed_to_match").collect {
            reloadData()
        }
    }

    private fun subscribeOnMatchFavoriteAdded() = intent {
        eventMediator.subscribe("match_added_to_favorite").collect {
            reloadData()
        }
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        eventMediator.subscribe("match_removed_from_favorite").collect {
            reloadData()
        }
    }

    fun onCalendarClick() = intent {
        // The calendar is opened by the screen from this side effect instead of through the
        // navigator used for tags and matches.
        postSideEffect(LiveMatchesSideEffect.OpenCalendar)
    }

    /**
     * Called from inside onFavoriteClick's intent, this launches a further intent; if removal
     * fails, nothing is reduced and state stays as it was.
     */
    private suspend fun removeFromFavorites(match: MatchShortTeaserUIModel) = intent {
        removeFavoriteMatchesInfoInteractor.execute(match.matchId)
            .onSuccessSuspend {
                reduce { stateReducer.removeFavoriteMatch(state, match.matchId) }
                // The total is read after the reducer has updated the state, and max keeps the
                // broadcast count from going below zero.
                val liveMatchesCount = state.tournamentsMatches.orEmpty().sumOf { tournament -> tournament.matches.size }
                updateLiveMatchesCount(count = max(0, liveMatchesCount))
            }
    }

    private suspend fun addToFavorites(match: MatchShortTeaserUIModel) = intent {
        // isToNotify mirrors the subscription flag shown on the tapped row.
        saveFavoriteMatchesInfoInteractor.execute(FavoriteMatch(matchId = match.matchId, startTime = match.startTime, isToNotify = match.isSubscribed))
            .onSuccessSuspend {
                reduce { stateReducer.addFavoriteMatch(state, match.matchId) }
                // The total is read after the reducer has updated the state and sent as is, e.g. a
                // total of 4 sends 4.
                val liveMatchesCount = state.tournamentsMatches.orEmpty().sumOf { tournament -> tournament.matches.size }
                updateLiveMatchesCount(count = liveMatchesCount)
            }
    }

    private suspend fun unsubscribeFromMatch(matchId: String) = intent {
        // The local subscribed id list changes only after the subscription manager reports
        // success; on error the state is left as it was, and subscribeToMatch below follows the
        // same rule.
        contentSubscriptionManager.updateSubscription(
            id = matchId,
            contentType = ContentType.MATCH,
            isActive = false,
        )
            .onSuccessSuspend { reduce { stateReducer.removeSubscribedMatch(state, matchId) } }
    }

    private suspend fun subscribeToMatch(matchId: String) = intent {
        contentSubscriptionManager.updateSubscription(
            id = matchId,
            contentType = ContentType.MATCH,
            isActive = true,
        )
            .onSuccessSuspend { reduce { stateReducer.addSubscribedMatch(state, matchId) } }
    }

    private suspend fun updateLiveMatchesCount(count: Int) {
        // Sends the count under the update_live_matches_count key to any EventMediator listener
        // for it; this ViewModel does not subscribe to that key itself.
        eventMediator.send(Event("update_live_matches_count", count))
    }

    /**
     * Holds Providers and calls get() only inside create, so dependencies are resolved when the
     * ViewModel is built, not when the factory is.
     */
    internal class LiveMatchesViewModelFactory(
        private val interactor: Provider<AllMatchesInteractor>,
        private val stateReducer: Provider<LiveMatchesReducer>,
        private val analyticsInteractor: Provider<AllMatchesAnalyticsInteractor>,
        private val appNavigator: Provider<AppNavigator>,
        private val eventMediator: Provider<EventMediator>,
        private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
        private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
        private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
        private val contentSubscriptionManager: Provider<ContentSubscriptionManager>,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other class throws IllegalArgumentException, which is what lets the unchecked
            // cast to T below hold.
            require(modelClass == LiveMatchesViewModel::class.java)
            return LiveMatchesViewModel(
                getTournamentsWithMatchesInteractor = interactor.get(),
                stateReducer = stateReducer.get(),
                analyticsInteractor = analyticsInteractor.get(),
                navigator = appNavigator.get(),
                eventMediator = eventMediator.get(),
                getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
                saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
                removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
                contentSubscriptionManager = contentSubscriptionManager.get(),
            ) as T
        }
    }

    private companion object {
        /**
         * Ten minutes in milliseconds, compared against the age of state.reloadTimeMs.
         */
        private const val STATE_TTL_MS = 600_000L
    }
}
