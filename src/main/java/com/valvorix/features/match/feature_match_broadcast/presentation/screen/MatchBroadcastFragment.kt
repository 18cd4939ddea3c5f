/*
 * Fragment that hosts the Compose broadcast screen and connects it to its ViewModel. In onAttach
 * it looks up the feature's dependencies in the application's AppComponentProvider map, stores
 * them in MatchBroadcastComponentHolder and injects the ViewModel factory. The ViewModel is
 * created lazily through that factory, so injection has to finish before onCreateView first
 * touches viewModel. The Compose content collects the orbit state and routes every user event back
 * to the ViewModel. onDestroy releases the holder's component.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastComponentHolder
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose.MatchBroadcastScreen
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model.MatchBroadcastViewModel
import com.valvorix.module_injector.ModuleComponent
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class MatchBroadcastFragment : Fragment() {

    /**
     * dagger.Lazy postpones creating the factory until the viewModels delegate first asks for it,
     * which happens only after onAttach has filled this field.
     */
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    private val viewModel by viewModels<MatchBroadcastViewModel> { factoryCreator.get() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the fragment has no activity. The activity itself is used only for its
        // applicationContext and the error message.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchBroadcastDependencies::class.java} $this"
        )
        // Feature dependencies are registered by the application component
        val dependencies = ((activity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(MatchBroadcastDependencies::class.java) as? Provider<*>)
            ?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchBroadcastDependencies::class.java} $activity"
            )
        // The lookup chain falls back to the IllegalStateException if the application is not an
        // AppComponentProvider, has no entry for MatchBroadcastDependencies, or the entry is not a
        // Provider. The casts throw ClassCastException if the provided object is not a
        // ModuleComponent or does not implement MatchBroadcastDependencies.
        MatchBroadcastComponentHolder.setDependencies(dependencies as MatchBroadcastDependencies)
        // Dependencies must be set before component() is called, and this injection must run
        // before viewModel is first read in onCreateView.
        MatchBroadcastComponentHolder.component().inject(fragment = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // orbit-mvi's collectAsState recomposes the screen each time the ViewModel emits a new
        // state.
        val screenState by viewModel.collectAsState()
        // remember keeps the same lambda instances across recompositions, so MatchBroadcastScreen
        // keeps receiving the same callback objects.
        val onRetryClick = remember { { viewModel.onRetryClick() } }
        val onSortItemSelected = remember {
            { selected: SquadItem -> viewModel.onSortItemSelected(selected) }
        }
        val onBroadcastSwitcherTypeSelected = remember {
            { type: BroadcastSwitcherType -> viewModel.onBroadcastSwitcherTypeSelected(type) }
        }
        // The screen reports its scroll position here, and the position is kept in the ViewModel
        // rather than in the composition.
        val onSaveScrollState = remember {
            { scrollState: ScrollPosition -> viewModel.saveScrollState(scrollState) }
        }
        MatchBroadcastScreen(
            state = screenState,
            onSaveScrollState = onSaveScrollState,
            onRetryClick = onRetryClick,
            onSortItemSelected = onSortItemSelected,
            onBroadcastSwitcherTypeSelected = onBroadcastSwitcherTypeSelected
        )
    }

    override fun onDestroy() {
        // Releases the holder's component; a later onAttach sets the dependencies again before it
        // calls component().
        MatchBroadcastComponentHolder.release()
        super.onDestroy()
    }

    companion object {
        fun newInstance(matchId: String): MatchBroadcastFragment {
            return MatchBroadcastFragment().apply {
                // Passing the id through arguments lets it survive the framework recreating the
                // fragment, which a constructor parameter would not. Any reader must use the same
                // "arg_match_id" key.
                arguments = bundleOf("arg_match_id" to matchId)
            }
        }
    }
}
