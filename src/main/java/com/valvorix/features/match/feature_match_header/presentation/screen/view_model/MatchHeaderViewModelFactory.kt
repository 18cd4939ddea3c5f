/*
 * Creates MatchHeaderViewModel through the Lifecycle ViewModelProvider.Factory contract, taking
 * the match id from the default arguments in CreationExtras. Each dependency arrives as a Provider
 * and is fetched only inside create. One factory can therefore build several view models, and each
 * one receives whatever its Provider returns at that moment.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.page.domen.GetPageShareLinkInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_header.domain.interactor.GetMatchHeaderInteractor
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderStateReducer
import javax.inject.Provider

/**
 * Builds MatchHeaderViewModel for the match id in the fragment's "arg_match_id" argument.
 */
internal class MatchHeaderViewModelFactory(
    private val appNavigator: Provider<AppNavigator>,
    private val stateReducer: Provider<MatchHeaderStateReducer>,
    private val getMatchHeaderInteractor: Provider<GetMatchHeaderInteractor>,
    private val getPageShareLinkInteractor: Provider<GetPageShareLinkInteractor>,
    private val contentSubscriptionManager: Provider<ContentSubscriptionManager>,
    private val checkMatchFavoriteStatusInteractor: Provider<CheckMatchFavoriteStatusInteractor>,
    private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
    private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
    private val eventMediator: Provider<EventMediator>,
) : ViewModelProvider.Factory {

    /**
     * The suppression covers only the final cast, and the require check at the top of create backs
     * that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A request for any other class fails here with IllegalArgumentException, which is what
        // makes the unchecked cast to T below match the caller's request.
        require(modelClass == MatchHeaderViewModel::class.java)
        // When there are no default arguments, or the key is absent, orEmpty turns the id into an
        // empty string instead of null. The view model is still built and receives that empty id.
        return MatchHeaderViewModel(
            matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id").orEmpty(),
            appNavigator = appNavigator.get(),
            stateReducer = stateReducer.get(),
            getMatchHeaderInteractor = getMatchHeaderInteractor.get(),
            getPageShareLinkInteractor = getPageShareLinkInteractor.get(),
            contentSubscriptionManager = contentSubscriptionManager.get(),
            checkMatchFavoriteStatusInteractor = checkMatchFavoriteStatusInteractor.get(),
            saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
            removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
            eventMediator = eventMediator.get(),
        ) as T
    }
}
