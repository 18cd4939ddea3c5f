/*
 * Builds SearchViewModel from two providers and accepts no other class.
 */
package com.example.feature_search.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.feature_search.domain.SearchTagsInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import javax.inject.Provider

class SearchViewModelFactory(
    private val appNavigator: Provider<AppNavigator>,
    private val searchTagsInteractor: Provider<SearchTagsInteractor>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other modelClass throws IllegalArgumentException, which is what makes the unchecked
        // cast below hold.
        require(modelClass == SearchViewModel::class.java)
        // The providers are read only here, once per view model created.
        return SearchViewModel(appNavigator.get(), searchTagsInteractor.get()) as T
    }
}
