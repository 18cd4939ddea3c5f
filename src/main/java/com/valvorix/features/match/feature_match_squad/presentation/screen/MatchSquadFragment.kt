/*
 * Hosts the match squad Compose screen and wires it to MatchSquadViewModel. In onAttach the
 * fragment pulls MatchSquadDependencies from the application's dependency map, builds the feature
 * component through MatchSquadComponentManager and injects the view-model factory. onDestroy
 * resets that component. onCreateView collects the view model's state and passes it to
 * MatchSquadScreen with remembered callbacks that forward user actions to the view model.
 * Injection must finish before the view model is first read, and onAttach running before
 * onCreateView provides that order.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadLineUpTeamsUIModel
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.match.feature_match_squad.di.MatchSquadComponentManager
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies
import com.valvorix.features.match.feature_match_squad.presentation.compose.MatchSquadScreen
import com.valvorix.features.match.feature_match_squad.presentation.screen.view_model.MatchSquadViewModel
import com.valvorix.module_injector.ModuleComponent
import dagger.Lazy
import org.orbitmvi.orbit.compose.collectAsState
import javax.inject.Inject
import javax.inject.Provider

class MatchSquadFragment : Fragment() {

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    /**
     * The delegate resolves on first access and calls factoryCreator.get() only then, so reading
     * viewModel before onAttach has injected the field throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: MatchSquadViewModel by viewModels { factoryCreator.get() }

    companion object {
        fun newInstance(matchId: String) = MatchSquadFragment().apply {
            // The match id is stored under the key arg_match_id, so any reader of the arguments
            // must use that same key.
            arguments = bundleOf("arg_match_id" to matchId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the feature's dependencies registered by the application
        val activity: Context = this.activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${MatchSquadDependencies::class.java} $this"
            )
        // Any failed step yields null and ends in IllegalStateException: an application context
        // that is not an AppComponentProvider, no entry for MatchSquadDependencies, or an entry
        // that is not a Provider.
        val dependencies = ((activity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(MatchSquadDependencies::class.java) as? Provider<*>)
            ?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchSquadDependencies::class.java} $activity"
            )
        MatchSquadComponentManager.initComponent(
            componentDependencies = dependencies as MatchSquadDependencies,
        )
        // Fills factoryCreator, while the factory itself stays unresolved until the view model is
        // first requested.
        MatchSquadComponentManager.getComponent().inject(fragment = this)
    }

    override fun onDestroy() {
        // Drops the component built in onAttach before the fragment is destroyed, and the next
        // onAttach initialises it again.
        MatchSquadComponentManager.resetComponent()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = composeView {
        val state by viewModel.collectAsState()
        // Each callback is remembered without keys, so one lambda instance survives recomposition
        // and MatchSquadScreen receives the same reference each time.
        val onPlayerClick: (String) -> Unit = remember { { id -> viewModel.onPlayerClick(id) } }
        val onMatchSquadCoachClick: (MatchPlayerUIModel) -> Unit = remember { { coach -> viewModel.onCoachClick(coach.playerId) } }
        val onBottomSheetPlayerClick: (String) -> Unit = remember { { id -> viewModel.onBottomSheetPlayerClick(id) } }
        val onBottomDialogDismiss: () -> Unit = remember { { viewModel.onBottomDialogDismiss() } }
        val onRetryClick: () -> Unit = remember { { viewModel.onRetryClick() } }
        val onMatchSquadViewTypeClick: (MatchSquadHeaderUIModel) -> Unit =
            remember { { header -> viewModel.onMatchSquadViewTypeClick(header.selectedViewType) } }
        val onMatchSquadLineUpTeamClick: (MatchSquadLineUpTeamsUIModel) -> Unit =
            remember { { teams -> viewModel.onMatchSquadLineUpTeamClick(teams.selectedTeamId.orEmpty()) } }
        val onMatchSquadLineUpGroupClick: (MatchHeaderUIModel) -> Unit =
            remember { { group -> viewModel.onMatchSquadLineUpGroupClick(group.id) } }
        val onSaveScrollState: (ScrollPosition) -> Unit =
            remember { { scrollState -> viewModel.saveScrollState(scrollState) } }
        // Arguments are positional, so their order must match MatchSquadScreen's parameters.
        // Several callbacks share a type, such as the two (String) -> Unit clicks, so swapping
        // them would still compile.
        MatchSquadScreen(
            state,
            onPlayerClick,
            onRetryClick,
            onMatchSquadViewTypeClick,
            onMatchSquadLineUpTeamClick,
            onMatchSquadLineUpGroupClick,
            onBottomSheetPlayerClick,
            onBottomDialogDismiss,
            onSaveScrollState,
            onMatchSquadCoachClick,
        )
    }
}
