/*
 * Shows live matches as a Compose-based fragment. onAttach pulls the match center dependencies
 * from the application's dependency map, installs them in the injector and injects the view model
 * factory. The lazily created view model needs that factory before its first use. The Compose
 * content renders the view model's state and forwards each user action to it. Side effects,
 * observed from onViewCreated, scroll the list through the list state and coroutine scope captured
 * during composition.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.compose.extensions.fastSmoothScrollToPosition
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.matches.feature_match_center.di.MatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.di.MatchCenterInjector
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.compose.MatchCenterLiveScreen
import com.valvorix.module_injector.ModuleComponent
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class LiveMatchesFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>
    /**
     * viewModels creates the view model on first access, so viewModelFactory must already be
     * injected by then; onAttach does that.
     */
    private val viewModel: LiveMatchesViewModel by viewModels { viewModelFactory.get() }

    /**
     * Kept as fields so sideEffect, which runs outside composition, can reach the list and a
     * composition-bound scope; both stay null until the first composition.
     */
    private var listState: LazyListState? = null
    private var scope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        // With no host activity, attaching fails at once with a NullPointerException.
        val activity = activity
            ?: throw NullPointerException(
                "Can not find live activity component " +
                    "dependencies for ${MatchCenterDependencies::class.java} $this",
            )
        // The chain yields null if the application context is not an AppComponentProvider, has no
        // entry for the key, or the provider returns null; any of these throws
        // IllegalStateException.
        val dependencies = (
            (activity.applicationContext as? AppComponentProvider)
                ?.dependencies
                ?.get(MatchCenterDependencies::class.java) as? Provider<*>
            )?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchCenterDependencies::class.java} $activity",
            )
        MatchCenterInjector.setDependencies(dependencies as MatchCenterDependencies)
        // Injection runs before super.onAttach, so the factory field is set before later lifecycle
        // steps can touch the view model.
        MatchCenterInjector.component().injectLiveMatches(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the screen reports it again.
        viewModel.matchCenterLiveScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so side effects are only collected while the view exists.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::sideEffect)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = composeView {
        scope = rememberCoroutineScope()
        val state = viewModel.collectAsState().value
        // Seeds the new state from the previous one, so a recreated view keeps its scroll; e.g.
        // item 5 at offset 20 is restored, and the first composition starts at 0, 0.
        listState = rememberLazyListState(
            initialFirstVisibleItemIndex = listState?.firstVisibleItemIndex ?: 0,
            initialFirstVisibleItemScrollOffset = listState?.firstVisibleItemScrollOffset ?: 0,
        )
        // Remembered without keys, so the same lambda instances survive recomposition.
        val onTagClick: (tagId: String) -> Unit = remember {
            { viewModel.onTagClick(tagId = it) }
        }
        val onRetryClick: () -> Unit = remember {
            { viewModel.reloadData() }
        }
        val onMatchClick: (id: String) -> Unit = remember {
            { viewModel.openMatch(it) }
        }
        val onFavoriteClick: (match: MatchShortTeaserUIModel) -> Unit = remember {
            { viewModel.onFavoriteClick(match = it) }
        }
        val onSubscribeClick: (matchId: String) -> Unit = remember {
            { viewModel.onSubscribeClick(matchId = it) }
        }
        val onCalendarClick: () -> Unit = remember {
            { viewModel.onCalendarClick() }
        }

        MatchCenterLiveScreen(
            screenState = state,
            listState = listState!!,
            onTagClick = onTagClick,
            onTryAgainClick = onRetryClick,
            onItemClick = onMatchClick,
            onFavouriteClick = onFavoriteClick,
            onNotificationsClick = onSubscribeClick,
            onCalendarClick = onCalendarClick,
        )
    }

    // Scrolls the list back to the top when the view model asks for it.
    private fun sideEffect(sideEffect: LiveMatchesSideEffect) {
        if (sideEffect == LiveMatchesSideEffect.ScrollToTop) {
            // Before the first composition the scope is null and the scroll is skipped.
            scope?.launch {
                listState?.fastSmoothScrollToPosition(index = 0)
            }
        }
    }

    companion object {

        fun create(): LiveMatchesFragment = LiveMatchesFragment()
    }
}
