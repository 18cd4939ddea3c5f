/*
 * Runs the header of a club feed as an Orbit MVI container that holds ClubFeedHeaderState and
 * emits no side effects. When the container starts, it loads the teaser: favorites first, then
 * teaser matches, with each result passed to helper steps that update the state. It also listens
 * for favorite-added and favorite-removed events from the EventMediator. Screen visits trigger a
 * reload only when the stored reloadTimeMs is old enough. Clicks and scrolls go to analytics and
 * navigation.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.clubs.club_feed.domain.interactor.AnalyticsTracker
import com.valvorix.features.clubs.club_feed.presentation.header.state.ClubFeedHeaderState
import com.valvorix.features.clubs.club_feed.presentation.header.state.StateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

internal class ClubFeedHeaderViewModel(
    val tagId: String,
    private val navigator: AppNavigator,
    val stateReducer: StateReducer,
    val getTeamShortTeaserMatchesInteractor: GetTeamShortTeaserMatchesInteractor,
    private val analyticsTracker: AnalyticsTracker,
    val getTeaserAdInteractor: GetTeaserAdInteractor,
    val eventMediator: EventMediator,
    private val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor,
    val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor,
    private val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor
) : ViewModel(),
    ContainerHost<ClubFeedHeaderState, Nothing> {

    /**
     * onCreate runs these three calls in order once, when the container first starts; each one
     * launches its own intent, so a slow load does not delay the subscriptions.
     */
    override val container = container<ClubFeedHeaderState, Nothing>(ClubFeedHeaderState(), onCreate = {
        loadTeaser()
        subscribeOnMatchFavoriteAdded()
        subscribeOnMatchFavoriteRemoved()
    })

    /**
     * collect keeps this intent suspended while the subscription delivers events, which is why
     * each event name has its own intent instead of sharing one.
     */
    private fun subscribeOnMatchFavoriteAdded() = intent {
        eventMediator
            .subscribe(MATCH_FAVORITE_ADDED)
            .collect(MatchFavoriteAddedCollector(this@intent, this@ClubFeedHeaderViewModel))
    }

    private fun subscribeOnMatchFavoriteRemoved() = intent {
        eventMediator
            .subscribe(MATCH_FAVORITE_REMOVED)
            .collect(MatchFavoriteRemovedCollector(this@intent, this@ClubFeedHeaderViewModel))
    }

    /**
     * Passes the intent's own scope to AddToFavoritesAction, so that action can read and reduce
     * state directly.
     */
    suspend fun triggerAddToFavorites(match: MatchShortTeaserUIModel) = intent {
        AddToFavoritesAction(match, this@ClubFeedHeaderViewModel)(this)
    }

    /**
     * The check is strict: with reloadTimeMs 12 minutes ago, 720000 > 600000 and a reload runs; at
     * exactly 10 minutes, 600000 is not greater, so nothing happens.
     */
    private fun reloadIfDataNotActual() = intent {
        // Reload only when the data is older than ten minutes
        if (System.currentTimeMillis() - state.reloadTimeMs > 10 * 60 * 1000L) {
            reduce { ReloadActualDataReducer(this@ClubFeedHeaderViewModel)(this) }
            // Only the success path is handled here, so a failed reload leaves whatever
            // ReloadActualDataReducer put into the state.
            getTeamShortTeaserMatchesInteractor.execute(tagId)
                .onSuccessSuspend {
                    ReloadStep(this@ClubFeedHeaderViewModel, this@intent)(it)
                }
        }
    }

    /**
     * Only success is handled, so if the removal fails, the state stays as it was.
     */
    suspend fun triggerRemoveFromFavorites(match: MatchShortTeaserUIModel) = intent {
        removeFavoriteMatchesInfoInteractor.execute(match.matchId)
            .onSuccessSuspend {
                removeFromFavoritesSuccess(this@ClubFeedHeaderViewModel, match)
            }
    }

    /**
     * Public so it can be called again, for example to retry; the loading state is set before any
     * request starts.
     */
    fun loadTeaser() = intent {
        reduce { LoadingTeaserReducer(this@ClubFeedHeaderViewModel)(this) }
        // The ad request runs only after favorites load successfully; a failure at either step
        // skips the later success handlers and reaches LoadTeaserError once.
        getFavoriteMatchesInfoInteractor
            .execute()
            .onSuccessSuspend {
                FavoriteMatchesIntent(this@intent, this@ClubFeedHeaderViewModel)(it)
            }
            .flatMapSuspend {
                TeaserMatchesLoader(this@ClubFeedHeaderViewModel)(it)
            }
            .onSuccessSuspend {
                LoadTeaserStep(this@ClubFeedHeaderViewModel, this@intent)(it)
            }
            .onErrorSuspend {
                LoadTeaserError(this@intent, this@ClubFeedHeaderViewModel)(it)
            }
    }

    fun onFavoriteClick(match: MatchShortTeaserUIModel) = intent {
        FavoriteClickIntent(match, this@ClubFeedHeaderViewModel)(this)
    }

    /**
     * Launches the freshness check as a separate intent rather than doing the work here.
     */
    fun onScreenShown() = intent {
        reloadIfDataNotActual()
    }

    fun onTeaserScroll(forward: Boolean) = intent {
        analyticsTracker.trackTeaserScroll(forward)
    }

    /**
     * The open is tracked before navigation, so the analytics call is made even if the navigator
     * leaves the screen.
     */
    fun openMatch(id: String) = intent {
        analyticsTracker.trackMatchOpened(id)
        navigator.openMatch(id)
    }

    fun openMatchCenter() = intent {
        navigator.openDashboard()
    }

    /**
     * These event names must match the strings that publishers send through the EventMediator, or
     * the subscriptions never fire.
     */
    private companion object {
        const val MATCH_FAVORITE_ADDED = "match_added_to_favorite"
        const val MATCH_FAVORITE_REMOVED = "match_removed_from_favorite"
    }
}
