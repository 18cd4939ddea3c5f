/*
 * Shows the match center's list of all matches as a Fragment that renders a Compose screen and
 * passes user actions to an Orbit view model. In onAttach it fetches the module's dependencies
 * from the application, installs them in the injector and gets its factory injected. The factory
 * builds the view model from the date argument that newInstance packs. The composition stores its
 * coroutine scope, list state and swipe-menu flag in fragment fields, so side effects collected
 * from onViewCreated can scroll the list or show the swipe menu.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetTeaserAdInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_ui.presentation.compose.extensions.fastSmoothScrollToPosition
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.matches.feature_match_center.di.MatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.di.MatchCenterInjector
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.CheckShouldShowSwipeMenuInteractor
import com.valvorix.features.matches.feature_match_center.domain.interactor.SaveShownSwipeMenuPropertyInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose.MatchCenterAllScreen
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateReducer
import com.valvorix.module_injector.ModuleComponent
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class AllMatchesFragment : Fragment() {
    /**
     * Wrapped in Lazy so the factory is resolved only when the viewModels delegate first needs it,
     * which must come after injection in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>
    /**
     * The delegate creates the view model on first access and passes the fragment arguments
     * through CreationExtras under DEFAULT_ARGS_KEY, which is where the factory reads the date.
     */
    private val viewModel: AllMatchesViewModel by viewModels { viewModelFactory.get() }

    /**
     * Outlives each view, so a recreated composition can seed its new list state from the old
     * scroll position; the scroll side effects also read it.
     */
    private var listState: LazyListState? = null
    /**
     * Null until the first composition runs; side effects that arrive earlier are skipped by the
     * safe calls.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * The same MutableState the composable receives as showSwipeItemAnimationState; setting it to
     * true starts the swipe item animation.
     */
    private var showSwipeMenu: MutableState<Boolean>? = null

    override fun onAttach(context: Context) {
        // Dependency lookup needs a live activity, so a detached call fails at once with a message
        // naming the missing dependencies.
        val activity =
            activity
                ?: throw NullPointerException(
                    "Can not find live activity component dependencies for ${MatchCenterDependencies::class.java} $this",
                )
        // Dependencies are provided by the application through a class-keyed map
        val dependencies =
            (activity.applicationContext as? AppComponentProvider)
                ?.dependencies
                ?.get(MatchCenterDependencies::class.java)
                ?.get() as ModuleComponent?
                ?: throw IllegalStateException(
                    "Can not find component dependencies for ${MatchCenterDependencies::class.java} $activity",
                )
        // Throws ClassCastException if the component stored under this key does not implement
        // MatchCenterDependencies.
        MatchCenterInjector.setDependencies(dependencies as MatchCenterDependencies)
        // Fields are injected before super.onAttach, so they are set before any later lifecycle
        // step reads viewModel.
        MatchCenterInjector.component().injectAllMatches(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one reports it as shown
        // again.
        viewModel.matchCenterAllScreenShown()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Side-effect collection is tied to the view lifecycle and stops when the view is
        // destroyed, while the fragment and its view model may live on.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::sideEffect)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = composeView {
        val scope = rememberCoroutineScope()
        // Each new composition replaces the field, so side effects always launch in the scope of
        // the current view.
        coroutineScope = scope
        val menuShown = remember { mutableStateOf(false) }
        showSwipeMenu = menuShown
        val state = viewModel.collectAsState()
        // Remembered lambdas keep the same instance across recompositions, so child composables do
        // not see changed callback parameters on every state update.
        val onTagClick = remember<(String) -> Unit> { { tagId: String -> viewModel.onTagClick(tagId) } }
        val onMatchClick = remember<(String) -> Unit> { { id: String -> viewModel.openMatch(id) } }
        val onRetryClick = remember<() -> Unit> { { viewModel.reloadData() } }
        val onSwipeItemAnimationEnd =
            remember<() -> Unit> {
                {
                    // Informs the view model first, then resets the flag so that a later
                    // ShowSwipeMenu effect changes the value again and replays the animation.
                    viewModel.onSwipeItemAnimationEnd()
                    showSwipeMenu?.value = false
                }
            }
        val onFavoriteClick = remember<(MatchShortTeaserUIModel) -> Unit> { { match: MatchShortTeaserUIModel -> viewModel.onFavoriteClick(match) } }
        val onSubscribeClick = remember<(String) -> Unit> { { matchId: String -> viewModel.onSubscribeClick(matchId) } }
        val onCalendarClick = remember<() -> Unit> { { viewModel.onCalendarClick() } }
        // Seeds from the previous view's list state: if it was at item 5 with offset 120, the new
        // list opens there; on the first composition both are 0. The new state is then stored for
        // later views and for scroll effects.
        val listState =
            rememberLazyListState(
                this@AllMatchesFragment.listState?.firstVisibleItemIndex ?: 0,
                this@AllMatchesFragment.listState?.firstVisibleItemScrollOffset ?: 0,
            ).also { this@AllMatchesFragment.listState = it }
        // Reading state.value here makes this screen recompose whenever the view model publishes a
        // new state.
        MatchCenterAllScreen(
            state = state.value,
            scrollState = listState,
            onTagClick = onTagClick,
            onRetryClick = onRetryClick,
            onMatchClick = onMatchClick,
            showSwipeItemAnimationState = menuShown,
            onSwipeItemAnimationEnd = onSwipeItemAnimationEnd,
            onFavoriteClick = onFavoriteClick,
            onSubscribeClick = onSubscribeClick,
            onCalendarClick = onCalendarClick,
        )
    }

    private fun sideEffect(sideEffect: AllMatchesSideEffect) {
        when (sideEffect) {
            // Scrolling is a suspend call, so it runs in the composition scope and is cancelled if
            // that composition leaves.
            AllMatchesSideEffect.ScrollToTopSmooth ->
                coroutineScope?.launch {
                    listState?.fastSmoothScrollToPosition(0)
                }
            AllMatchesSideEffect.ScrollToTop ->
                coroutineScope?.launch {
                    listState?.scrollToItem(0)
                }
            // Only sets the flag; the composable runs the animation and onSwipeItemAnimationEnd
            // clears the flag again.
            AllMatchesSideEffect.ShowSwipeMenu -> showSwipeMenu?.value = true
        }
    }

    companion object {
        /**
         * A null date is still put into the bundle under the key; the factory reads it back as 0.
         */
        fun newInstance(matchesForDate: Long?) =
            AllMatchesFragment().also {
                it.arguments =
                    bundleOf(
                        "arg_matches_for_date" to matchesForDate,
                    )
            }
    }

    /**
     * Holds providers and resolves them only inside create, so no interactor is obtained until the
     * view model is actually built.
     */
    class ViewModelFactory(
        private val getTournamentsWithMatchesInteractor: Provider<AllMatchesInteractor>,
        private val stateReducer: Provider<AllMatchesStateReducer>,
        private val analyticsInteractor: Provider<AllMatchesAnalyticsInteractor>,
        private val appNavigator: Provider<AppNavigator>,
        private val eventMediator: Provider<EventMediator>,
        private val getTeaserAdInteractor: Provider<GetTeaserAdInteractor>,
        private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>,
        private val saveFavoriteMatchesInfoInteractor: Provider<SaveFavoriteMatchesInfoInteractor>,
        private val removeFavoriteMatchesInfoInteractor: Provider<RemoveFavoriteMatchesInfoInteractor>,
        private val checkShouldShowSwipeMenuInteractor: Provider<CheckShouldShowSwipeMenuInteractor>,
        private val saveShownSwipeMenuPropertyInteractor: Provider<SaveShownSwipeMenuPropertyInteractor>,
        private val contentSubscriptionManager: Provider<ContentSubscriptionManager>,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T {
            // Builds only AllMatchesViewModel; a request for any other class throws
            // IllegalArgumentException.
            require(modelClass == AllMatchesViewModel::class.java)
            val bundle: Bundle? = extras[DEFAULT_ARGS_KEY]
            // Bundle.getLong returns 0 when the key is absent or holds null, and the elvis
            // operator covers a missing bundle: newInstance(null) gives 0, and newInstance(42L)
            // gives 42.
            val matchesForDate = bundle?.getLong("arg_matches_for_date") ?: 0
            // The cast to T holds because the require above has already checked that T is
            // AllMatchesViewModel.
            @Suppress("UNCHECKED_CAST")
            return AllMatchesViewModel(
                initialDate = matchesForDate,
                getTournamentsWithMatchesInteractor = getTournamentsWithMatchesInteractor.get(),
                stateReducer = stateReducer.get(),
                analyticsInteractor = analyticsInteractor.get(),
                navigator = appNavigator.get(),
                eventMediator = eventMediator.get(),
                getTeaserAdInteractor = getTeaserAdInteractor.get(),
                getFavoriteMatchesInfoInteractor = getFavoriteMatchesInfoInteractor.get(),
                saveFavoriteMatchesInfoInteractor = saveFavoriteMatchesInfoInteractor.get(),
                removeFavoriteMatchesInfoInteractor = removeFavoriteMatchesInfoInteractor.get(),
                checkShouldShowSwipeMenuInteractor = checkShouldShowSwipeMenuInteractor.get(),
                saveShownSwipeMenuPropertyInteractor = saveShownSwipeMenuPropertyInteractor.get(),
                contentSubscriptionManager = contentSubscriptionManager.get(),
            ) as T
        }
    }
}
