/*
 * Builds MatchSquadViewModel for the screen. It reads the match id from the navigation arguments
 * in CreationExtras and takes a fresh instance from each provider on every create call.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_squad.domain.MatchSquadInteractor
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenStateReducer
import javax.inject.Provider

internal class MatchSquadViewModelFactory(
    private val appNavigator: Provider<AppNavigator>,
    private val screenStateReducer: Provider<MatchSquadScreenStateReducer>,
    private val getMatchSquadTabDataInteractor: Provider<MatchSquadInteractor>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other ViewModel class fails here with IllegalArgumentException. The unchecked cast
        // to T at the end relies on this check.
        require(modelClass == MatchSquadViewModel::class.java)

        // If the arguments bundle or the "arg_match_id" key is absent, matchId becomes an empty
        // string instead of failing.
        val matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id").orEmpty()

        return MatchSquadViewModel(
            matchId = matchId,
            screenStateReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            getMatchSquadTabDataInteractor = getMatchSquadTabDataInteractor.get(),
        ) as T
    }
}
