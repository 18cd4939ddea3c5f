/*
 * Hosts the Compose search screen. onAttach finds the feature's dependencies on the context and
 * builds the view-model factory. The view model is created from that factory on first use, and
 * onCreateView draws SearchScreen with it and the back flag. onAttach always runs before
 * onCreateView in the fragment lifecycle, so the factory exists when the view model is first read.
 */
package com.example.feature_search.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.example.feature_search.di.SearchDependencies
import com.example.feature_search.domain.SearchTagsInteractorImpl
import com.example.feature_search.presentation.screen.compose.SearchScreen
import com.example.feature_search.presentation.screen.view_model.SearchViewModel
import com.example.feature_search.presentation.screen.view_model.SearchViewModelFactory
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.common.common_utils.result_handler.ResultHandler
import javax.inject.Provider

/**
 * Searches the teams, tournaments and players; a found one opens its screen. With canGoBack the
 * screen shows a back button, as when it is opened over another screen.
 */
class SearchFragment : Fragment() {

    /**
     * Set in onAttach; reading viewModel before that throws, because a lateinit property is not
     * yet initialized.
     */
    private lateinit var viewModelFactory: SearchViewModelFactory
    private val viewModel by viewModels<SearchViewModel> { viewModelFactory }
    /**
     * Read once on first use. A fragment made without newInstance has no arguments, gets false,
     * and shows no back button.
     */
    private val canGoBack by lazy { arguments?.getBoolean(ARG_CAN_GO_BACK) ?: false }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val dependencies = context.findFeatureDependencies(SearchDependencies::class.java)
        // The providers defer building the navigator and interactor until the factory's create
        // runs.
        viewModelFactory = SearchViewModelFactory(
            appNavigator = Provider { dependencies.navigator },
            searchTagsInteractor = Provider {
                // Each provider call builds a new interactor, with its own ResultHandler, over the
                // API client's search source.
                SearchTagsInteractorImpl(dependencies.apiClient.network().searchNetworkSource(), ResultHandler())
            },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView { SearchScreen(viewModel, canGoBack) }

    companion object {
        private const val ARG_CAN_GO_BACK = "arg_can_go_back"

        /**
         * Keeps the flag in the arguments bundle, which Android restores when it recreates the
         * fragment.
         */
        fun newInstance(canGoBack: Boolean): SearchFragment = SearchFragment().apply {
            arguments = bundleOf(ARG_CAN_GO_BACK to canGoBack)
        }
    }
}
