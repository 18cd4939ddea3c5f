/*
 * Wires the statistics tab by hand. inject() gives the fragment a lazily created view model
 * factory. That factory gets lambdas for the navigator, reducer, interactor and banner interactor,
 * and each lambda builds or fetches its object when called.
 */
package com.valvorix.features.match.feature_match_statistics.di

import androidx.lifecycle.ViewModelProvider
import com.valvorix.features.match.feature_match_statistics.presentation.screen.MatchStatisticsFragment
import com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model.MatchStatisticsViewModelFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Builds the statistics tab from its dependencies through MatchStatisticsModule, in the order the
 * module asks for: mappers, then the view state, then the view model factory.
 */
class MatchStatisticsComponent(private val dependencies: MatchStatisticsDependencies) {

    /**
     * One module per component, shared by every factory it creates.
     */
    private val module = MatchStatisticsModule()

    fun inject(fragment: MatchStatisticsFragment) {
        // The factory is created on the first get() and reused afterwards, so there is at most one
        // per injected fragment.
        fragment.factoryCreator = DoubleCheck.lazy(Provider<ViewModelProvider.Factory> { createViewModelFactory() })
    }

    private fun createViewModelFactory(): MatchStatisticsViewModelFactory {
        // The resource manager and date format are read once per factory and captured by the
        // lambdas, while the mappers and the reducer are rebuilt on each call.
        val resourceManager = dependencies.getResourceManager()
        val dateFormat = dependencies.getApiClient().dateFormat()
        // The statistics repository takes the error handler from the dependencies rather than
        // creating a new ResultHandler.
        return MatchStatisticsViewModelFactory(
            appNavigator = { dependencies.getNavigator() },
            screenStateReducer = {
                module.provideMatchStatisticsViewState(
                    module.provideMatchStatisticsUIMapper(
                        meetingsHistoryUIMapper = module.provideMeetingsHistoryUIMapper(dateFormat, resourceManager),
                        matchStatisticsWidgetUIMapper = module.provideMatchStatisticsWidgetUIMapper(resourceManager),
                        matchTeamsLastMatchesUIMapper = module.provideMatchTeamsLastMatchesUIMapper(resourceManager, dateFormat),
                    ),
                )
            },
            getMatchStatisticsTabDataInteractor = {
                module.provideMatchStatisticsUseCase(
                    module.provideMatchStatisticsRepository(
                        resultHandler = dependencies.getErrorHandler(),
                        matchNewNetworkSource = dependencies.getApiClient().network().matchNetworkSource(),
                    ),
                )
            },
            getBannerAdInteractor = { dependencies.getBannerAdInteractor() },
        )
    }
}
