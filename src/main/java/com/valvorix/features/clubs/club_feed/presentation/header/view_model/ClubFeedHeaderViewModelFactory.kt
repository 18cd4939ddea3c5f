/*
 * Creates the header's view model for the tag id, building every collaborator by hand from
 * TagsHeaderDependencies. These are a state reducer over a teaser mapper, four match interactors
 * over one MatchesRepository, the feature's analytics wrapper, an AdsComponent and the API
 * client's event mediator.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.matches.data.GetFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.data.GetTeamShortTeaserMatchesInteractorImpl
import com.valvorix.common.common_bl.matches.data.RemoveFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_bl.matches.data.SaveFavoriteMatchesInfoInteractorImpl
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.features.clubs.club_feed.domain.interactor.AnalyticsTracker
import com.valvorix.features.clubs.club_feed.presentation.header.state.StateReducer
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies

/**
 * Builds the header's view model for the team [tagId] from the tag header's dependencies.
 */
internal class ClubFeedHeaderViewModelFactory(
    private val tagId: String,
    private val dependencies: TagsHeaderDependencies,
) : ViewModelProvider.Factory {

    /**
     * The result is cast to T without checking modelClass, hence the suppressed warning. Each call
     * builds a new set of objects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // apiClient supplies both the context for ResourceManagerImpl and the event mediator
        // passed below.
        val apiClient = dependencies.apiClient
        val matchesRepository = dependencies.matchesRepository
        // The arguments are positional, so their order must match the ClubFeedHeaderViewModel
        // constructor.
        return ClubFeedHeaderViewModel(
            tagId,
            dependencies.navigator,
            StateReducer(MatchShortTeaserUIMapper(ResourceManagerImpl(apiClient.context()), DateTimeUIUtils)),
            GetTeamShortTeaserMatchesInteractorImpl(matchesRepository),
            AnalyticsTracker(dependencies.analytics),
            AdsComponent(),
            apiClient.getEventMediator(),
            GetFavoriteMatchesInfoInteractorImpl(matchesRepository),
            SaveFavoriteMatchesInfoInteractorImpl(matchesRepository),
            RemoveFavoriteMatchesInfoInteractorImpl(matchesRepository),
        ) as T
    }
}
