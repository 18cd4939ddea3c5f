/*
 * Builds MatchMainViewModel from the Lifecycle CreationExtras. The match id comes from the
 * default-arguments bundle, and every other dependency is pulled from its injected Provider only
 * when create runs.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_main.domain.GetMatchTabsInteractor
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainStateReducer
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so dependencies are resolved inside each create call
 * instead of when the factory is built.
 */
class MatchMainViewModelFactory(
    private val appNavigatorProvider: Provider<AppNavigator>,
    private val screensCounterProvider: Provider<ScreensCounter>,
    private val eventMediatorProvider: Provider<EventMediator>,
    private val getCurrentUserIdInteractorProvider: Provider<GetCurrentUserIdInteractor>,
    private val getUnreadDiscussionsCountInteractorProvider: Provider<GetUnreadDiscussionsCountInteractor>,
    private val getMatchTabsInteractorProvider: Provider<GetMatchTabsInteractor>,
    private val screenStateReducerProvider: Provider<MatchMainStateReducer>,
) : ViewModelProvider.Factory {

    /**
     * Uses the CreationExtras overload because the default-arguments bundle under DEFAULT_ARGS_KEY
     * is only reachable through the extras.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class fails here with IllegalArgumentException. That guarantee is what keeps
        // the unchecked cast to T at the end from returning a wrong type.
        require(modelClass == MatchMainViewModel::class.java)
        // A missing bundle or a missing "arg_match_id" entry falls back to "" rather than failing
        // creation.
        val matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id") ?: ""
        // The cast to T is unchecked, and it holds only because the require above pins modelClass
        // to MatchMainViewModel.
        return MatchMainViewModel(
            matchId = matchId,
            appNavigator = appNavigatorProvider.get(),
            eventMediator = eventMediatorProvider.get(),
            screensCounter = screensCounterProvider.get(),
            getCurrentUserIdInteractor = getCurrentUserIdInteractorProvider.get(),
            getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractorProvider.get(),
            getMatchTabsInteractor = getMatchTabsInteractorProvider.get(),
            screenStateReducer = screenStateReducerProvider.get(),
        ) as T
    }
}
