/*
 * Builds the match table view model from creation extras, resolving each dependency from its
 * provider on every create call rather than when the factory is constructed. The match id is read
 * from the default arguments bundle under the key arg_match_id.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_table.domain.MatchTableTabInteractor
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenStateReducer
import javax.inject.Provider

internal class MatchTableViewModelFactory(
    private val appNavigator: Provider<AppNavigator>,
    private val screenStateReducer: Provider<MatchTableScreenStateReducer>,
    private val eventMediator: Provider<EventMediator>,
    private val getMatchTableTabDataInteractor: Provider<MatchTableTabInteractor>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other view model class fails with IllegalArgumentException, which is what keeps the
        // unchecked cast below sound.
        require(modelClass == MatchTableViewModel::class.java)

        return MatchTableViewModel(
            matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id").orEmpty(),
            screenReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            getMatchTableTabDataInteractor = getMatchTableTabDataInteractor.get()
        ) as T
    }
}
