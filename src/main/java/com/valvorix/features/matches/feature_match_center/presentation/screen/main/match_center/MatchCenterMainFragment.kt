/*
 * Hosts the match center screen: a three-page pager (all matches, live matches, tournaments)
 * linked to a tab layout, a top bar with icon buttons, and a Compose horizontal calendar. onAttach
 * pulls the feature's dependencies from the application's provider map and injects the fragment
 * before super.onAttach, and onDestroy resets that injector. onViewCreated subscribes to the Orbit
 * view model, redrawing the calendar and the live-tab icon on each state and routing side effects,
 * then builds the pager, tabs, top bar and clicks. Arguments written by newInstance decide the
 * start page, the date given to the all-matches page and which top bar controls show.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_resources.R as CommonR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.compose.extensions.fastSmoothScrollToPosition
import com.valvorix.common.common_ui.presentation.extensions.onSingleClick
import com.valvorix.common.common_ui.presentation.extensions.setIconRes
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.common.common_utils.extension.capitalizeFirstLetter
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.features.feature_tournaments.presentation.screen.main.TournamentsMainFragment
import com.valvorix.features.matches.feature_match_center.R
import com.valvorix.features.matches.feature_match_center.databinding.FragmentMatchCenterBinding
import com.valvorix.features.matches.feature_match_center.di.MatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.di.MatchCenterInjector
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.AllMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.CalendarDialog
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.compose.HorizontalCalendarView
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterMainState
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer
import com.valvorix.module_injector.ModuleComponent
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Acts as a back-press handler and as the callbacks target that can switch pages or select a date
 * from outside.
 */
class MatchCenterMainFragment :
    Fragment(R.layout.fragment_match_center_main),
    MatchCenterMainCallbacks,
    BackPressHandler {

    /**
     * Wrapped in Lazy so the factory is resolved only when the viewModel delegate is first read,
     * which happens after injection in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    internal lateinit var calendarDialog: CalendarDialog

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    private val viewModel by viewModels<MatchCenterMainViewModel> { viewModelFactory.get() }
    private val viewBinding by viewBinding(FragmentMatchCenterBinding::bind)
    /**
     * Kept in a field so onDestroyView can detach it from the view being torn down.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Each flag falls back to its default (no back, top bar shown, no search) when the fragment
     * has no arguments.
     */
    private val canGoBack by lazy { arguments?.getBoolean(EXTRA_CAN_GO_BACK) ?: false }
    private val showTopBar by lazy { arguments?.getBoolean(EXTRA_SHOW_TOP_BAR) ?: true }
    private val showSearch by lazy { arguments?.getBoolean(EXTRA_SHOW_SEARCH) ?: false }
    /**
     * Both are written by ComposeView on every composition and read by sideEffect; they stay null
     * until the calendar is first composed.
     */
    private var listState: LazyListState? = null
    private var scope: CoroutineScope? = null

    /**
     * Order matches pager positions 0 all, 1 live, 2 tournaments; its size also sets the page
     * count and offscreen limit, so adding a title requires a matching page in createFragment.
     */
    private val titlesList by lazy {
        listOf(
            getString(StringsR.string.all_matches),
            getString(StringsR.string.live_matches).lowercase().capitalizeFirstLetter(),
            getString(StringsR.string.tournaments)
        )
    }

    /**
     * Reports the press as handled only when the fragment was built with canGoBack; otherwise
     * returns false without asking the view model to navigate.
     */
    override fun onBackPressed(): Boolean {
        if (canGoBack) {
            viewModel.goBack()
        }
        return canGoBack
    }

    override fun showLiveMatches() {
        viewBinding.pager.setCurrentItem(1)
    }

    /**
     * Holds Providers so each dependency is fetched only when create runs; DateTimeUIUtils is
     * passed as the object itself rather than injected.
     */
    internal class ViewModelFactory(
        private val appNavigator: Provider<AppNavigator>,
        private val matchCenterAnalyticsInteractor: Provider<AllMatchesAnalyticsInteractor>,
        private val userDataLocalSource: Provider<UserDataLocalSource>,
        private val eventMediator: Provider<EventMediator>,
        private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
        private val matchCenterMainScreenReducer: Provider<MatchCenterStateReducer>,
        private val getFavoriteMatchesInfoInteractor: Provider<GetFavoriteMatchesInfoInteractor>
    ) : ViewModelProvider.Factory {

        /**
         * The cast to T holds because the require line has already matched modelClass; any other
         * class makes require throw IllegalArgumentException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == MatchCenterMainViewModel::class.java)
            return MatchCenterMainViewModel(
                appNavigator.get(),
                matchCenterAnalyticsInteractor.get(),
                userDataLocalSource.get(),
                eventMediator.get(),
                getUnreadDiscussionsCountInteractor.get(),
                matchCenterMainScreenReducer.get(),
                getFavoriteMatchesInfoInteractor.get(),
                DateTimeUIUtils
            ) as T
        }
    }

    /**
     * Injection must finish before super.onAttach so the injected fields are set before later
     * lifecycle steps use them.
     */
    override fun onAttach(context: Context) {
        val activity: Context = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchCenterDependencies::class.java} $this"
        )
        // Dependencies are provided by the application through a class-keyed map of providers
        val applicationContext = activity.applicationContext
        // A missing AppComponentProvider, a missing map entry or a non-Provider value all turn
        // into null here and end in the IllegalStateException below.
        val provider = (applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(MatchCenterDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchCenterDependencies::class.java} $activity"
            )
        // Throws ClassCastException if the provided component does not implement
        // MatchCenterDependencies.
        MatchCenterInjector.setDependencies(dependencies as MatchCenterDependencies)
        MatchCenterInjector.component().injectMatchCenterMain(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Pairs with setDependencies in onAttach so the injector holds no component after this
        // fragment is gone.
        MatchCenterInjector.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Releases the mediator and adapter tied to this view so the next onViewCreated builds
        // fresh ones.
        tabMediator?.detach()
        tabMediator = null
        viewBinding.pager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, not only on first creation.
        viewModel.loadUnreadDiscussionsCount()
        lifecycleScope.launchWhenResumed {
            screensCounter.get().onScreenOpened()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner; each emitted state updates the live icon and calls
        // setContent again with the new state.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = { state ->
                updateLiveIndicator(state.showLiveIndicator)
                viewBinding.composeView.setContent {
                    ComposeView(state = state)
                }
            },
            sideEffect = ::sideEffect
        )

        // setupPager must run before setupTabs, because TabLayoutMediator.attach needs the pager's
        // adapter, and before setupTopBar, which may change the current page.
        setupBackButton()
        setupPager()
        setupTabs()
        setupTopBar()
        setClicks()
    }

    private fun setupBackButton() {
        val imageView = viewBinding.firstImage
        imageView.isVisible = canGoBack
        viewBinding.firstImage.setOnClickListener {
            viewModel.goBack()
        }
    }

    private fun setupPager() {
        viewBinding.pager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

            override fun getItemCount(): Int = titlesList.size

            // Any position other than 0 or 1 yields the tournaments page.
            override fun createFragment(position: Int): Fragment = when (position) {
                // getLong returns 0 when no date was given, since newInstance stores null for a
                // missing matchesForDate.
                0 -> AllMatchesFragment.newInstance(
                    requireArguments()
                        .getLong(EXTRA_MATCHES_FOR_DATE)
                )
                1 -> LiveMatchesFragment.create()
                else -> TournamentsMainFragment.newInstance()
            }
        }
        // With three titles this keeps all three pages alive beside the visible one.
        viewBinding.pager.offscreenPageLimit = titlesList.size
        viewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The calendar is enabled only while the all-matches page is selected.
                viewModel.setCalendarEnabled(position == 0)
            }
        })
    }

    private fun setupTabs() {
        tabMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager) { tab, position ->
            tab.text = titlesList[position]
        }
        tabMediator?.attach()
    }

    /**
     * Image-to-action mapping: third opens the profile, second the profile notifications, fourth
     * the search.
     */
    private fun setClicks() {
        viewBinding.thirdImage.onSingleClick {
            viewModel.openProfile()
        }
        viewBinding.secondImage.onSingleClick {
            viewModel.openProfileNotifications()
        }
        viewBinding.fourthImage.onSingleClick {
            viewModel.onSearchClick()
        }
    }

    private fun setupTopBar() {
        with(viewBinding) {
            linearLayout.isVisible = showTopBar
            fourthImage.isVisible = showSearch
            // Opens on the live page when the caller asked for it; otherwise the pager stays on
            // page 0.
            if (requireArguments().getBoolean(EXTRA_LIVE_MATCHES)) pager.setCurrentItem(1)
        }
    }

    /**
     * CalendarToggle only swaps the notification icon; the full calendar dialog reports its chosen
     * date straight to the view model.
     */
    private fun sideEffect(sideEffect: MatchCenterMainSideEffect) {
        when (sideEffect) {
            is MatchCenterMainSideEffect.CalendarToggle -> updateNotificationIcon(sideEffect.expanded)
            is MatchCenterMainSideEffect.ShowFullCalendar -> calendarDialog.show(
                selectedDateMs = sideEffect.selectedDateMs,
                favoriteMatchesDates = sideEffect.favoriteMatchesDates,
                fragment = this@MatchCenterMainFragment,
                onDateSelected = viewModel::onSelectedCalendarItem
            )

            is MatchCenterMainSideEffect.ScrollHorizontalCalendar -> {
                // If the calendar has not been composed yet, scope or listState is null and the
                // scroll request is dropped.
                scope?.launch {
                    listState?.let {
                        it.fastSmoothScrollToPosition(sideEffect.position)
                    }
                }
            }
        }
    }

    /**
     * Index 1 is the live tab, per the titlesList order.
     */
    private fun updateLiveIndicator(show: Boolean) {
        if (show) {
            viewBinding.tabLayout.getTabAt(1)?.setIcon(CommonR.drawable.ic_live)
        } else {
            viewBinding.tabLayout.getTabAt(1)?.icon = null
        }
    }

    private fun updateNotificationIcon(active: Boolean) = viewBinding.secondImage.setIconRes(
        if (active) CommonR.drawable.ic_notification_active else CommonR.drawable.ic_notification
    )

    /**
     * With no calendar items a new unremembered LazyListState is made on each composition; once
     * items exist the state is remembered, so only the first non-empty initialScrollState applies,
     * e.g. index 10 starts the list at item 10 and later index changes do not reposition it.
     */
    @Composable
    private fun ComposeView(state: MatchCenterMainState) {
        scope = rememberCoroutineScope()
        val lazyListState = if (state.calendarItems.isNotEmpty()) {
            rememberLazyListState(state.initialScrollState.firstVisibleItemIndex)
        } else LazyListState()
        listState = lazyListState
        // Remembered so HorizontalCalendarView gets the same lambda instances on every
        // recomposition.
        val onSelectedCalendarItem: (Long) -> Unit = remember {
            { date: Long -> viewModel.onSelectedCalendarItem(date) }
        }
        val onShowFullCalendarClick: () -> Unit = remember {
            { viewModel.onShowFullCalendarClick() }
        }
        HorizontalCalendarView(
            state = state,
            scrollState = lazyListState,
            onSelectedCalendarItem = onSelectedCalendarItem,
            onShowFullCalendarClick = onShowFullCalendarClick
        )
    }

    /**
     * Switches to the all-matches page first, where the calendar is enabled, then forwards the
     * date.
     */
    override fun selectDate(date: Long) {
        viewBinding.pager.setCurrentItem(0)
        viewModel.onSelectedCalendarItem(date)
    }

    companion object {
        private const val EXTRA_LIVE_MATCHES = "arg_live_matches"
        private const val EXTRA_MATCHES_FOR_DATE = "arg_matches_for_date"
        private const val EXTRA_CAN_GO_BACK = "arg_can_go_back"
        private const val EXTRA_SHOW_TOP_BAR = "arg_show_top_bar"
        private const val EXTRA_SHOW_SEARCH = "arg_show_search"

        /**
         * A null matchesForDate is stored as null and read back as 0 by createFragment.
         */
        fun newInstance(
            liveMatches: Boolean = false,
            matchesForDate: Long? = null,
            canGoBack: Boolean = false,
            showTopBar: Boolean = true,
            showSearch: Boolean = false
        ): MatchCenterMainFragment =
            MatchCenterMainFragment().apply {
                arguments = bundleOf(
                    EXTRA_LIVE_MATCHES to liveMatches,
                    EXTRA_MATCHES_FOR_DATE to matchesForDate,
                    EXTRA_CAN_GO_BACK to canGoBack,
                    EXTRA_SHOW_TOP_BAR to showTopBar,
                    EXTRA_SHOW_SEARCH to showSearch
                )
            }
    }
}
