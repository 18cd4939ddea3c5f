/*
 * Builds TournamentsPageViewModel instances from the creation extras, reading the page type from
 * the default arguments Bundle. Every dependency is resolved from its Provider only at creation
 * time. Each create call asks each provider for an instance, so how many instances exist depends
 * on that provider's scoping.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.view_model

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.feature_tournaments.domain.GetRecommendedTournamentsInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageReducer
import javax.inject.Provider

class TournamentsPageViewModelFactory(
    private val appNavigator: Provider<AppNavigator>,
    private val reducer: Provider<TournamentsPageReducer>,
    private val tournamentsAnalyticsTracker: Provider<TournamentsAnalyticsTracker>,
    private val getRecommendedInteractor: Provider<GetRecommendedTournamentsInteractor>,
    private val getCountriesInteractor: Provider<GetCountriesInteractor>,
    private val tournamentsDataHolder: Provider<TournamentsDataHolder>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Any other class fails here with IllegalArgumentException, which is what makes the
        // unchecked cast to T below hold.
        require(modelClass == TournamentsPageViewModel::class.java)
        // A missing arguments Bundle also throws IllegalArgumentException.
        val stype = requireNotNull<Bundle>(extras[DEFAULT_ARGS_KEY])
            .getString("key_tournaments_page_type")
        // valueOf needs an exact constant name, so a missing key or any unmatched string throws
        // IllegalArgumentException instead of falling back to a default type.
        val type = TournamentsPageType.valueOf(stype.orEmpty())
        return TournamentsPageViewModel(
            type = type,
            appNavigator = appNavigator.get(),
            reducer = reducer.get(),
            tournamentsAnalyticsTracker = tournamentsAnalyticsTracker.get(),
            getCountriesInteractor = getCountriesInteractor.get(),
            getRecommendedInteractor = getRecommendedInteractor.get(),
            tournamentsDataHolder = tournamentsDataHolder.get()
        ) as T
    }
}
