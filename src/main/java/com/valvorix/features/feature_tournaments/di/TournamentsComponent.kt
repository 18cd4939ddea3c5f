/*
 * Builds the tournaments screen's view models over the app's dependencies. One component owns a
 * single TournamentsDataHolder and a single ResultHandler. It hands them to every page view model
 * made through its factory and to the interactors it builds, so a new component starts with an
 * empty holder.
 */
package com.valvorix.features.feature_tournaments.di

import com.valvorix.common.common_bl.countries.data.GetCountriesInteractorImpl
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.features.feature_tournaments.domain.GetGroupTournamentsInteractorImpl
import com.valvorix.features.feature_tournaments.domain.GetRecommendedTournamentsInteractorImpl
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.mapper.TournamentsPageItemMapper
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageReducer
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModelFactory
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupViewModel
import javax.inject.Provider

/**
 * The tournaments screen's graph over the app's [TournamentsDependencies]; its pages share one
 * data holder.
 */
class TournamentsComponent(private val dependencies: TournamentsDependencies) {
    /**
     * Every call of the tournamentsDataHolder provider returns this same instance, which is how
     * the pages see each other's data.
     */
    private val dataHolder = TournamentsDataHolder()
    private val resultHandler = ResultHandler()

    fun viewModelFactory() = TournamentsPageViewModelFactory(
        appNavigator = Provider { dependencies.navigator },
        reducer = Provider {
            // Builds a new reducer and mapper each time the provider is asked. The mapper takes
            // its strings from a ResourceManagerImpl over the API client's context.
            TournamentsPageReducer(TournamentsPageItemMapper(ResourceManagerImpl(dependencies.apiClient.context())))
        },
        tournamentsAnalyticsTracker = Provider { TournamentsAnalyticsTracker(dependencies.analytics) },
        getRecommendedInteractor = Provider {
            // Recommended tournaments and countries both come from the tournaments repository, and
            // both interactors use the shared resultHandler.
            GetRecommendedTournamentsInteractorImpl(dependencies.tournamentsRepository, resultHandler)
        },
        getCountriesInteractor = Provider { GetCountriesInteractorImpl(dependencies.tournamentsRepository, resultHandler) },
        tournamentsDataHolder = Provider { dataHolder },
    )

    /**
     * Builds the group view model directly, with a new interactor and tracker on each call. Its
     * interactor reads the network source, not the repository.
     */
    fun selectedTournamentsGroupViewModel(groupId: String, groupType: String) = SelectedTournamentsGroupViewModel(
        groupId = groupId,
        groupType = groupType,
        appNavigator = dependencies.navigator,
        getGroupTournamentsInteractor = GetGroupTournamentsInteractorImpl(
            dependencies.apiClient.network().tournamentsNetworkSource(),
            resultHandler,
        ),
        tournamentsAnalyticsTracker = TournamentsAnalyticsTracker(dependencies.analytics),
    )
}
