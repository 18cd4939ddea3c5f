/*
 * Builds the match statistics view model from injected providers and the screen arguments carried
 * in the creation extras. The factory stores only providers and calls get() on each one at
 * creation time. It then passes the match id and the four dependencies straight into the view
 * model's constructor.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_statistics.domain.MatchStatisticsUseCase
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsViewState
import javax.inject.Provider

class MatchStatisticsViewModelFactory(
    private val appNavigator: Provider<AppNavigator>,
    private val screenStateReducer: Provider<MatchStatisticsViewState>,
    private val getMatchStatisticsTabDataInteractor: Provider<MatchStatisticsUseCase>,
    private val getBannerAdInteractor: Provider<GetBannerAdInteractor>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Only MatchStatisticsViewModel can be created; any other class fails here with
        // IllegalArgumentException before any provider is touched.
        require(modelClass == MatchStatisticsViewModel::class.java)
        // The match id is read from the screen's default arguments
        val matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id") ?: ""
        // The cast to T holds only because the require above pinned T to MatchStatisticsViewModel.
        // A missing argument bundle or key leaves matchId empty instead of failing.
        return MatchStatisticsViewModel(
            matchId = matchId,
            screenStateReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            matchStatisticsTabDataInteractor = getMatchStatisticsTabDataInteractor.get(),
            bannerAdInteractor = getBannerAdInteractor.get(),
        ) as T
    }
}
