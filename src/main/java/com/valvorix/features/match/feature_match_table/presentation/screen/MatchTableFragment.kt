/*
 * Shows a match's table tab as a Compose screen driven by MatchTableViewModel. On attach it finds
 * MatchTableDependencies through the application's AppComponentProvider, initialises
 * FeatureMatchTableHolder with them and lets the holder's component inject the view model factory.
 * onDestroy resets the holder. The composable reads the view model's state and sends every user
 * action back to the view model, and newInstance passes the match id as the fragment's only
 * argument.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.match.feature_match_table.di.FeatureMatchTableHolder
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies
import com.valvorix.features.match.feature_match_table.presentation.screen.compose.MatchTableScreen
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModel
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModelFactory
import com.valvorix.module_injector.ModuleComponent
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The table tab of a match: the standings of its stage, or its playoff rounds.
 */
class MatchTableFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: MatchTableViewModelFactory

    /**
     * Lazy, so the factory lambda runs on first read, in composition, after onAttach has injected
     * viewModelFactory. A read before injection would throw, because the lateinit field is still
     * unset.
     */
    private val viewModel by viewModels<MatchTableViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If there is no activity, this fails at once with a NullPointerException that names the
        // dependencies class.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchTableDependencies::class.java} $this",
        )
        // Looks up the entry stored under the MatchTableDependencies class. The safe casts give
        // null, not a crash, when the application is not an AppComponentProvider, the entry is
        // missing, or the entry is not a Provider.
        val provider = (activity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(MatchTableDependencies::class.java) as? Provider<*>
        // Asks the provider for the component. A null provider or a null result ends in
        // IllegalStateException. A value that is not a ModuleComponent, or not
        // MatchTableDependencies below, throws ClassCastException.
        val dependencies = provider?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchTableDependencies::class.java} $activity",
            )
        // The holder is initialised before get() is called for injection, which fills
        // viewModelFactory.
        FeatureMatchTableHolder.init(dependencies as MatchTableDependencies)
        FeatureMatchTableHolder.get().inject(this)
    }

    override fun onDestroy() {
        // Resets the shared holder before teardown. A fragment attached later runs init again in
        // its own onAttach.
        FeatureMatchTableHolder.reset()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            // Tag and match ids arrive as Any and reach the view model as their toString() text.
            val onTagClick = remember<(Any) -> Unit> { { viewModel.onTagClick(it.toString()) } }
            val onMatchClick = remember<(Any) -> Unit> { { viewModel.onMatchClick(it.toString()) } }
            // A toggle with a null duel id is dropped, so the view model only gets calls with a
            // real id.
            val onDuelExpandToggle = remember<(String?, Boolean) -> Unit> {
                { id, expanded -> if (id != null) viewModel.onDuelExpandToggle(id, expanded) }
            }
            // collectAsState follows the Orbit container's state, so the screen recomposes on
            // every new state the view model posts.
            MatchTableScreen(
                state = viewModel.collectAsState().value,
                onTagClick = onTagClick,
                onRetryClick = remember { { viewModel.retry() } },
                onPreviousRoundClick = remember<() -> Unit> { { viewModel.onPreviousRoundClick() } },
                onNextRoundClick = remember<() -> Unit> { { viewModel.onNextRoundClick() } },
                onMatchClick = onMatchClick,
                onSaveScrollState = remember<(ScrollPosition) -> Unit> { { viewModel.saveScrollState(it) } },
                onDuelExpandToggle = onDuelExpandToggle,
            )
        }

    companion object {
        fun newInstance(matchId: String) = MatchTableFragment().apply {
            // The match id is stored under "arg_match_id"; whatever reads the argument must use
            // the same key.
            arguments = bundleOf("arg_match_id" to matchId)
        }
    }
}
