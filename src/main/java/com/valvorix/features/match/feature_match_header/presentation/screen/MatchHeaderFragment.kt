/*
 * Hosts the match header in Compose. On attach it finds MatchHeaderDependencies in the
 * application's dependency map, makes sure the shared header component exists, and injects the
 * view model factory. On destroy it releases its share of that component. The view model is
 * created on first use and receives the screen's clicks.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.match.feature_match_header.di.MatchHeaderComponentHolder
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies
import com.valvorix.features.match.feature_match_header.presentation.screen.compose.MatchHeaderScreen
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModel
import com.valvorix.features.match.feature_match_header.presentation.screen.view_model.MatchHeaderViewModelFactory
import com.valvorix.module_injector.ModuleComponent
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The header of the match screen: the teams, the score or start time and the subscribe,
 * favourite and share buttons.
 */
internal class MatchHeaderFragment : Fragment() {

    /**
     * Set during onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: MatchHeaderViewModelFactory

    /**
     * The lambda runs only when viewModel is first read, in composition, after injection.
     */
    private val viewModel by viewModels<MatchHeaderViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without an activity, attach fails here with a NullPointerException naming the
        // dependencies class.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchHeaderDependencies::class.java} $this",
        )
        // The application must implement AppComponentProvider and map this class to a Provider. A
        // missing entry, a wrong type or a null result ends in the IllegalStateException below.
        val provider = (activity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(MatchHeaderDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchHeaderDependencies::class.java} $activity",
            )
        // init must precede get(), which throws if no component exists. The cast throws
        // ClassCastException if the map held another type.
        MatchHeaderComponentHolder.init(dependencies as MatchHeaderDependencies)
        MatchHeaderComponentHolder.get().inject(this)
    }

    override fun onDestroy() {
        // Balances the init in onAttach; the last header destroyed clears the shared component.
        MatchHeaderComponentHolder.reset()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            MatchHeaderScreen(
                state = viewModel.collectAsState().value,
                onTeamClick = viewModel::onMatchTeamClick,
                onSubscribeClick = viewModel::onMatchSubscribeClick,
                onFavoriteClick = viewModel::onMatchFavoriteClick,
                onShareClick = viewModel::onMatchShareClick,
                onRetryClick = viewModel::onRetryClick,
            )
        }

    companion object {
        /**
         * The match id is stored under the key arg_match_id, and any reader must use the same
         * string.
         */
        fun newInstance(matchId: String) = MatchHeaderFragment().apply {
            arguments = bundleOf("arg_match_id" to matchId)
        }
    }
}
