/*
 * Shows the match home screen as a Compose view inside a Fragment. When attached, the fragment
 * looks up its feature dependencies from the application context, initialises the shared
 * MatchComponentHolder and injects the view model factory into itself. onCreateView then collects
 * the view model's state and passes it to MatchScreen, and sends every user action from
 * MatchScreen back to the view model. Injection must finish in onAttach before the view model is
 * first read, and the holder is reset when the fragment is destroyed.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.compose.extensions.createComposeView
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.match.feature_match_home.di.MatchComponentHolder
import com.valvorix.features.match.feature_match_home.di.MatchDependencies
import com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreen
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchViewModel
import com.valvorix.module_injector.ModuleComponent
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class MatchHomeFragment : Fragment() {

    /**
     * Wrapped in Lazy, so the factory itself is only obtained when get() is first called, which
     * happens the first time viewModel is read.
     */
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>
    /**
     * The delegate resolves on first access, and that first access happens in onCreateView, after
     * onAttach has injected factoryCreator; reading viewModel before injection would throw an
     * UninitializedPropertyAccessException.
     */
    private val viewModel: MatchViewModel by viewModels { factoryCreator.get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return createComposeView {
            // Turns the Orbit container's state into Compose State, so each new state emitted by
            // the view model recomposes the screen with the latest value.
            val viewState = viewModel.collectAsState()

            // Each handler is a lambda over the view model wrapped in remember, so recomposition
            // passes the same lambda instance each time and MatchScreen can skip unchanged
            // children.
            val onTagClick = remember<(String) -> Unit> { { viewModel.onTagClick(it) } }
            val onTeamClick = remember<(String) -> Unit> { { viewModel.onTeamClick(it) } }
            val onMatchClick = remember<(String) -> Unit> { { viewModel.onMatchClick(it) } }
            val onPlayerClick = remember<(String) -> Unit> { { viewModel.onPlayerClick(it) } }
            val onShowMoreStatisticsClick = remember<() -> Unit> { { viewModel.onShowMoreStatisticsClick() } }
            val onMatchEventSelected = remember<(String) -> Unit> { { viewModel.onMatchEventSelected(it) } }
            val onInfoWidgetTeamSelected = remember<(String) -> Unit> { { viewModel.onInfoWidgetTeamSelected(it) } }
            val onInformationWidgetItemClick = remember<(Any) -> Unit> { { viewModel.onInformationWidgetItemClick(it) } }
            val onFullTableClick = remember<() -> Unit> { { viewModel.onFullTableClick() } }
            val onSquadViewTypeClick = remember<(MatchSquadViewType) -> Unit> { { viewModel.onSquadViewTypeClick(it) } }
            val onSquadLineUpTeamClick = remember<(String) -> Unit> { { viewModel.onSquadLineUpTeamClick(it) } }
            val onSquadLineUpGroupClick = remember<(String) -> Unit> { { viewModel.onSquadLineUpGroupClick(it) } }
            // A bound method reference captured once by remember, which keeps the same instance
            // across recompositions just like the lambdas above it.
            val onRetryClick = remember { viewModel::retryInitialLoading }
            val onShowAllBroadcastClick = remember<() -> Unit> { { viewModel.onShowAllBroadcastClick() } }
            val onSquadPlayerClick = remember<(String) -> Unit> { { viewModel.onSquadPlayerClick(it) } }
            val onSquadCoachClick = remember<(String) -> Unit> { { viewModel.onSquadCoachClick(it) } }
            val onBottomDialogDismiss = remember<() -> Unit> { { viewModel.onBottomDialogDismiss() } }
            val onBettingOddsClick = remember<(String) -> Unit> { { viewModel.onBettingOddsClick(it) } }
            val onSaveScrollState = remember<(ScrollPosition) -> Unit> { { viewModel.saveScrollState(it) } }

            // Some parameter names differ from the local names, for example
            // onSquadGroupHeaderClick receives onSquadLineUpGroupClick and onSquadTeamClick
            // receives onSquadLineUpTeamClick.
            MatchScreen(
                state = viewState.value,
                onTeamClick = onTeamClick,
                onMatchClick = onMatchClick,
                onShowMoreStatisticsClick = onShowMoreStatisticsClick,
                onMatchEventSelected = onMatchEventSelected,
                onPlayerClick = onPlayerClick,
                onTagClick = onTagClick,
                onInfoWidgetTeamSelected = onInfoWidgetTeamSelected,
                onInformationWidgetItemClick = onInformationWidgetItemClick,
                onFullTableClick = onFullTableClick,
                onRetryClick = onRetryClick,
                onSaveScrollState = onSaveScrollState,
                onSquadViewTypeClick = onSquadViewTypeClick,
                onSquadGroupHeaderClick = onSquadLineUpGroupClick,
                onSquadTeamClick = onSquadLineUpTeamClick,
                onShowAllBroadcastClick = onShowAllBroadcastClick,
                onSquadPlayerClick = onSquadPlayerClick,
                onSquadCoachClick = onSquadCoachClick,
                onBottomDialogDismiss = onBottomDialogDismiss,
                onBettingOddsClick = onBettingOddsClick,
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Look up the feature dependencies registered by the application and build the component
        val activity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${MatchDependencies::class.java} $this"
            )
        // Each step in the chain turns a mismatch into null: an application that is not an
        // AppComponentProvider, a missing map entry, or an entry that is not a Provider all lead
        // to the IllegalStateException below.
        val dependenciesProvider = (activity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(MatchDependencies::class.java) as? Provider<*>
        // A provider that returns a non-null object which is not a ModuleComponent makes this cast
        // throw ClassCastException rather than reaching the elvis branch.
        val dependencies = dependenciesProvider?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchDependencies::class.java} $activity"
            )
        // The holder must be initialised before get() on the next line; the cast to
        // MatchDependencies throws if the component has another type.
        MatchComponentHolder.init(dependencies as MatchDependencies)
        MatchComponentHolder.get().inject(this)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy() so the shared component is cleared when the fragment goes
        // away, and the next onAttach builds it again.
        MatchComponentHolder.reset()
        super.onDestroy()
    }

    companion object {
        /**
         * The match id is stored in the arguments bundle under the key "arg_match_id", so it is
         * kept when the fragment is recreated from saved state.
         */
        fun newInstance(matchId: String) = MatchHomeFragment().apply {
            arguments = bundleOf(Pair("arg_match_id", matchId))
        }
    }
}
