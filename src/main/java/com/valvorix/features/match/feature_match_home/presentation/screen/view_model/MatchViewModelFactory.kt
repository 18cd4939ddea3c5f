/*
 * Builds MatchViewModel for a ViewModelProvider. It resolves each dependency from its Provider
 * only at creation time and reads the match id from the default arguments bundle in the creation
 * extras. Only MatchViewModel is supported, and asking for any other class makes require throw
 * IllegalArgumentException.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_home.domain.GetMatchHomeTabDataInteractor
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenStateReducer
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so get() on each one is called inside create, once per
 * view model built.
 */
class MatchViewModelFactory(
    private val appNavigator: Provider<AppNavigator>,
    private val screenStateReducer: Provider<MatchScreenStateReducer>,
    private val getMatchHomeTabDataInteractor: Provider<GetMatchHomeTabDataInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
    private val getBettingOddsAdInteractor: Provider<GetBettingOddsAdInteractor>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        require(modelClass == MatchViewModel::class.java)
        // If there is no arguments bundle or it lacks "arg_match_id", the id falls back to an
        // empty string instead of failing.
        val matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id").orEmpty()
        // The unchecked cast holds because the require above has already confirmed that modelClass
        // is MatchViewModel.
        return MatchViewModel(
            matchId = matchId,
            screenStateReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            getMatchHomeTabDataInteractor = getMatchHomeTabDataInteractor.get(),
            eventMediator = eventMediator.get(),
            getBannerAdInteractor = getBannerAdInteractor.get(),
            getBettingOddsAdInteractor = getBettingOddsAdInteractor.get()
        ) as T
    }
}
