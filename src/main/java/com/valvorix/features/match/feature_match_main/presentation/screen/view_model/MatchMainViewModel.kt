/*
 * Drives the match screen through an Orbit container. On creation it loads the tab list through
 * the interactor and the reducer, and it subscribes to mediator events that become side effects
 * for the fragment. The fragment calls matchScreenShown() to count the screen and refresh the
 * notification icon. The remaining methods hand navigation to AppNavigator inside intents.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_main.domain.GetMatchTabsInteractor
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainScreenState
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainSideEffect
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The match screen: loads its tabs, keeps the notification icon up to date and switches tabs when
 * a tab's content asks for another one through the event mediator.
 */
class MatchMainViewModel(
    private val matchId: String,
    private val appNavigator: AppNavigator,
    private val eventMediator: EventMediator,
    private val screensCounter: ScreensCounter,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val getMatchTabsInteractor: GetMatchTabsInteractor,
    private val screenStateReducer: MatchMainStateReducer,
) : ViewModel(), ContainerHost<MatchMainScreenState, MatchMainSideEffect> {

    /**
     * The initial state already carries matchId. onCreate runs once, when the container is first
     * used, so the tabs load and the subscriptions start only once per view model.
     */
    override val container: Container<MatchMainScreenState, MatchMainSideEffect> = container(
        initialState = MatchMainScreenState(matchId = matchId),
        onCreate = {
            loadTabs()
            subscribeOnTabRequests()
        },
    )

    private fun loadTabs() = intent {
        // The loading state is shown before every request, including retries through reloadData(),
        // and is then replaced by the tabs or the error state.
        reduce { screenStateReducer.showLoading(state) }
        getMatchTabsInteractor.execute(matchId)
            .onSuccessSuspend { tabs -> reduce { screenStateReducer.showTabs(state, tabs) } }
            .onErrorSuspend { reduce { screenStateReducer.showError(state) } }
    }

    // The tabs of the match ask for another tab by these screen events.
    private fun subscribeOnTabRequests() {
        mapOf(
            "open_match_statistics" to MatchMainSideEffect.StatisticsTabRequest,
            "open_match_table" to MatchMainSideEffect.TableTabRequest,
            "open_full_match_broadcast_tab" to MatchMainSideEffect.NotificationsToggle,
        ).forEach { (event, sideEffect) ->
            intent { eventMediator.subscribe(event).collect { postSideEffect(sideEffect) } }
        }
    }

    fun matchScreenShown() = intent {
        screensCounter.onScreenOpened()
        // A count of 3 posts enabled = true and a count of 0 posts false; a failed request posts
        // nothing, so the icon keeps its last state.
        getUnreadDiscussionsCountInteractor.execute()
            .onSuccessSuspend { count -> postSideEffect(MatchMainSideEffect.NotificationsUpdate(enabled = count > 0)) }
    }

    /**
     * Goes through loadTabs(), so the screen passes through the loading state again.
     */
    fun reloadData() = loadTabs()

    fun navigateBack() = intent { appNavigator.goBack() }

    // Without a signed-in user the profile button leads to sign-in.
    fun openProfile() = intent {
        val userId = getCurrentUserIdInteractor.execute().getOrNull()
        // An empty id counts as a missing one and also leads to the auth screen.
        if (userId.isNullOrEmpty()) appNavigator.openAuthScreen() else appNavigator.openProfile(userId)
    }

    fun openNotifications() = intent { appNavigator.openNotifications() }
}
