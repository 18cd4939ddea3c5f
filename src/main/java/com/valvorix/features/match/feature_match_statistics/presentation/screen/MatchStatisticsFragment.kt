/*
 * Hosts the match statistics Compose screen and wires it to its view model. onAttach finds this
 * module's dependency component through the application context, initializes MatchStatisticsDi
 * with it and injects the view model factory. onCreateView renders MatchStatisticsScreen from the
 * view model's collected state and routes user actions back to the view model. onDestroy resets
 * MatchStatisticsDi, and newInstance stores the match id in the arguments under "arg_match_id".
 */
package com.valvorix.features.match.feature_match_statistics.presentation.screen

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
import com.valvorix.common.common_ui.presentation.compose.extensions.createComposeView
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.match.feature_match_statistics.di.MatchStatisticsDependencies
import com.valvorix.features.match.feature_match_statistics.di.MatchStatisticsDi
import com.valvorix.features.match.feature_match_statistics.presentation.compose.MatchStatisticsScreen
import com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model.MatchStatisticsViewModel
import com.valvorix.module_injector.ModuleComponent
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class MatchStatisticsFragment : Fragment() {
    /**
     * Held as a Lazy so the factory is resolved only when the view model is first requested, which
     * happens after injection in onAttach.
     */
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    /**
     * Created on first access and scoped to this fragment, so it must not be read before onAttach
     * has injected factoryCreator.
     */
    private val viewModel: MatchStatisticsViewModel
        by viewModels { factoryCreator.get() }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Component dependencies are provided by the application of the hosting activity
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${MatchStatisticsDependencies::class.java} $this"
            )
        // The chain needs the application to be an AppComponentProvider whose dependencies map
        // holds a Provider under the MatchStatisticsDependencies class; if a safe cast fails or
        // the entry is missing, the result is null and an IllegalStateException is thrown.
        val di = ((hostActivity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(MatchStatisticsDependencies::class.java) as? Provider<*>)
            ?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for " +
                    "${MatchStatisticsDependencies::class.java} $hostActivity"
            )

        // init must run before get(), because get() supplies the injector that fills
        // factoryCreator.
        MatchStatisticsDi.init(di as MatchStatisticsDependencies)
        MatchStatisticsDi.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        createComposeView {
            // Reading state through the delegate recomposes the screen whenever the view model
            // emits a new state.
            val state by viewModel.collectAsState()

            // remember keeps the same lambda instances across recompositions, so
            // MatchStatisticsScreen receives stable callbacks instead of new ones each time.
            val onTeamCLick = remember { { id: String -> viewModel.onTeamClick(id) } }
            val onMatchClick = remember { { id: String -> viewModel.onMatchClick(id) } }
            val onRetryClick = remember { { viewModel.onRetryClick() } }
            val onLastFiveMatchesTeamSelected =
                remember { { id: String -> viewModel.onLastFiveMatchesTeamSelected(id) } }
            val onLastFiveAllResultsClick = remember { { viewModel.onLastFiveAllResultsClick() } }

            MatchStatisticsScreen(
                state,
                onTeamCLick,
                onMatchClick,
                onRetryClick,
                onLastFiveMatchesTeamSelected,
                onLastFiveAllResultsClick,
            )
        }

    override fun onDestroy() {
        // The module's DI state is cleared before the fragment finishes its own destruction.
        MatchStatisticsDi.reset()
        super.onDestroy()
    }

    companion object {
        /**
         * The match id travels in the arguments Bundle under the key "arg_match_id".
         */
        fun newInstance(matchId: String) =
            MatchStatisticsFragment().apply { arguments = bundleOf("arg_match_id" to matchId) }
    }
}
