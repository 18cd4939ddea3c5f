/*
 * Builds the broadcast view model for the lifecycle library's provider. It reads the match id from
 * the default arguments bundle and resolves each dependency from its provider only when a model is
 * created.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_broadcast.domain.GetMatchBroadcastDataInteractor
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer
import javax.inject.Provider

internal class MatchBroadcastViewModelFactory(
    private val stateReducer: Provider<MatchBroadcastStateReducer>,
    private val appNavigator: Provider<AppNavigator>,
    private val getMatchBroadcastDataInteractor: Provider<GetMatchBroadcastDataInteractor>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // Any other class fails with IllegalArgumentException, which is what makes the unchecked
        // cast to T below sound.
        require(modelClass == MatchBroadcastViewModel::class.java)

        val matchId =
            extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id") ?: ""

        // Arguments are passed in the constructor's order, interactor before navigator, which
        // differs from the field order here.
        return MatchBroadcastViewModel(
            matchId,
            stateReducer.get(),
            getMatchBroadcastDataInteractor.get(),
            appNavigator.get()
        ) as T
    }
}
