/*
 * Hosts a match screen: a collapsing app bar with a header child fragment, and below it a tab
 * strip and ViewPager2 of pages, all driven by an Orbit view model. Dependencies are found through
 * the application in onAttach and injected before the view model is first used. Each rendered
 * state builds the pages once, from the first state that has tabs, then toggles the loading
 * spinner and the error view. Side effects update the notification icon or jump to a tab, and each
 * jump remembers the previous tab so a back press can return to it until a later page change
 * clears that memory. The bottom container's bottom padding tracks the app bar's total scroll
 * range plus its current offset.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_delegates.databinding.CommonLoadingBinding
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_resources.R as CommonResources
import com.valvorix.common.common_ui.presentation.extensions.isEmpty
import com.valvorix.common.common_ui.presentation.extensions.setImage
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.match.feature_match_header.presentation.screen.MatchHeaderFragment
import com.valvorix.features.match.feature_match_main.R
import com.valvorix.features.match.feature_match_main.databinding.FragmentMatchMainNewBinding
import com.valvorix.features.match.feature_match_main.di.MatchMainComponentHolder
import com.valvorix.features.match.feature_match_main.di.MatchMainDependencies
import com.valvorix.features.match.feature_match_main.presentation.screen.model.MatchMainPage
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainScreenState
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainSideEffect
import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModel
import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModelFactory
import com.valvorix.module_injector.ModuleComponent
import java.util.Deque
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

internal class MatchMainNewFragment :
    Fragment(R.layout.fragment_match_main_new),
    BackPressHandler {

    /**
     * Set in onAttach; the viewModels factory lambda reads it lazily, so the view model must not
     * be touched before onAttach runs.
     */
    @Inject
    lateinit var viewModelFactory: MatchMainViewModelFactory

    /**
     * Turns the match id and tab list into page models once the first non-empty tab list arrives.
     */
    @Inject
    lateinit var matchMainPagesProvider: MatchMainPagesProvider

    private val viewBinding: FragmentMatchMainNewBinding by viewBinding(FragmentMatchMainNewBinding::bind)

    private val viewModel by viewModels<MatchMainViewModel> { viewModelFactory }

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Empty means pages have not been built for the current view; onDestroyView resets it so a
     * recreated view builds a fresh adapter and mediator.
     */
    private var pages: List<MatchMainPage> = emptyList()

    /**
     * Tabs that were showing before a side effect switched away from them, newest last;
     * onBackPressed takes from the end.
     */
    private var backStack: Deque<MatchTab> = LinkedList()

    /**
     * Looks up a Provider for MatchMainDependencies in the application's dependency map and casts
     * its result to ModuleComponent, then to MatchMainDependencies, before injecting. A missing
     * activity throws NullPointerException; a missing provider, or one that returns null, throws
     * IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${MatchMainDependencies::class.java} $this",
            )
        val provider = (hostActivity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(MatchMainDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchMainDependencies::class.java} $hostActivity",
            )
        MatchMainComponentHolder.setDependencies(dependencies as MatchMainDependencies)
        MatchMainComponentHolder.component().inject(this)
    }

    /**
     * The component is released only when the fragment itself is destroyed, not just its view,
     * which pairs it with the setup in onAttach.
     */
    override fun onDestroy() {
        MatchMainComponentHolder.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pages = emptyList()
    }

    /**
     * Reports the screen as shown on every resume, including returns from other screens.
     */
    override fun onResume() {
        viewModel.matchScreenShown()
        super.onResume()
    }

    /**
     * App bar listeners and the header fragment are in place before observing starts, so the first
     * rendered state builds pages into a prepared layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        addHeaderFragment()
        setupClickListeners()
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::renderState,
            sideEffect = ::sideEffect,
        )
    }

    override fun onBackPressed(): Boolean {
        // Back presses always count as consumed here; a remembered tab is restored first,
        // otherwise the view model decides where to navigate.
        val previousTab = backStack.pollLast()
        if (previousTab != null) selectTabItem(previousTab) else viewModel.navigateBack()
        return true
    }

    private fun setupAppBar() = with(viewBinding) {
        // One local var is shared by both listeners, so a header layout change recomputes padding
        // with the latest app bar offset.
        var headerOffset = 0
        appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            headerOffset = verticalOffset
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        }

        appBar.setExpanded(true)
        // Posting defers the update until after the current layout pass, so totalScrollRange
        // reflects the new header height.
        headerContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            headerContainer.post { updateBottomPadding(headerOffset) }
        }
    }

    /**
     * Posted work can run after the view is gone, and the view check skips it then. Example:
     * totalScrollRange 300 with offset -120 gives 180 px of bottom padding.
     */
    private fun updateBottomPadding(headerOffset: Int) = if (view == null) Unit else with(viewBinding) {
        bottomContainerWrapper.setPadding(
            bottomContainerWrapper.paddingLeft,
            bottomContainerWrapper.paddingTop,
            bottomContainerWrapper.paddingRight,
            appBar.totalScrollRange + headerOffset,
        )
        bottomContainerWrapper.requestLayout()
    }

    /**
     * The offset is 0 when the bar is fully expanded and falls to minus totalScrollRange when it
     * is fully collapsed. Padding therefore shrinks from the full range down to 0 as the bar
     * collapses.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) = with(viewBinding) {
        bottomContainerWrapper.setPadding(
            bottomContainerWrapper.paddingLeft,
            bottomContainerWrapper.paddingTop,
            bottomContainerWrapper.paddingRight,
            appBarLayout.totalScrollRange + offset,
        )
    }

    /**
     * The adapter reads the pages field on each call, so pages must be assigned first. An
     * offscreen limit equal to the page count keeps every created page fragment alive.
     */
    private fun setupViewPager() = with(viewBinding) {
        viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int) = pages[position].getFragment()
        }
        viewPager.offscreenPageLimit = pages.size
    }

    private fun applyPages(state: MatchMainScreenState) {
        // Pages are built only once per view, so later states with different tabs do not rebuild
        // the pager. States with no tabs leave it unset until tabs arrive.
        if (pages.isEmpty() && state.tabs.isNotEmpty()) {
            pages = matchMainPagesProvider.getPageModels(
                matchId = state.matchId,
                tabs = state.tabs,
            )
            setupViewPager()
            setupTabLayout()
        }
    }

    /**
     * Attaching creates one tab per adapter item and keeps tab and page selection in sync; bindTab
     * supplies each title.
     */
    private fun setupTabLayout() = with(viewBinding) {
        tabLayoutMediator =
            TabLayoutMediator(
                tabLayout,
                viewPager,
            ) { tab, position ->
                bindTab(
                    tab = tab,
                    position = position,
                )
            }.also {
                it.attach()
            }
    }

    private fun bindTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = pages[position].title
    }

    /**
     * Pushes the tab currently shown before moving. Example: on BROADCAST, a StatisticsTabRequest
     * pushes BROADCAST and shows STATISTICS, and back then restores BROADCAST. Before pages exist
     * nothing is pushed and nothing is selected.
     */
    private fun switchTab(tab: MatchTab) {
        val currentTab = pages.getOrNull(viewBinding.viewPager.currentItem)?.tab
        if (currentTab != null) backStack.addLast(currentTab).also { clearStackOnFirstPageChangeWithDelay() }
        selectTabItem(tab)
    }

    /**
     * Only LOADING shows the spinner and only ERROR shows the retry view; every other state hides
     * both.
     */
    private fun renderState(state: MatchMainScreenState) = with(viewBinding) {
        applyPages(state)
        centralProgress.isVisible = state.loadingState == LoadUIStateType.LOADING
        showError(showError = state.loadingState == LoadUIStateType.ERROR)
    }

    /**
     * Dispatchers.Main posts the work instead of running it in place, so removal happens after the
     * current onPageSelected dispatch returns.
     */
    private fun scheduleUnregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.viewPager.unregisterOnPageChangeCallback(callback)
        }
    }

    /**
     * A tab with no matching page is ignored.
     */
    private fun selectTabItem(tab: MatchTab) {
        val index = pages.indexOfFirst { it.tab == tab }
        if (index != -1) viewBinding.viewPager.setCurrentItem(index)
    }

    private fun setupClickListeners() = with(viewBinding) {
        // The on-screen back button goes straight to the view model, skipping the tab back stack
        // that the system back press uses.
        btnBack.setOnClickListener { viewModel.navigateBack() }
        ivProfile.setOnClickListener { viewModel.openProfile() }
        ivNotification.setOnClickListener { viewModel.openNotifications() }
    }

    private fun showError(showError: Boolean) = with(viewBinding) {
        // Inflates the retry layout only into an empty container, so repeated error states don't
        // stack copies; any non-error state removes it.
        if (errorContainer.isEmpty() && showError) {
            LayoutInflater.from(errorContainer.context).let { inflater ->
                CommonLoadingBinding.inflate(
                    inflater,
                    errorContainer,
                    true,
                ).apply {
                    btnRetry.setOnClickListener { viewModel.reloadData() }
                }
            }
        } else if (!showError) {
            errorContainer.removeAllViews()
        }
    }

    private fun sideEffect(effect: MatchMainSideEffect) {
        // Each tab request goes through switchTab so it is recorded for back navigation;
        // NotificationsToggle opens the BROADCAST tab.
        when (effect) {
            is MatchMainSideEffect.NotificationsUpdate -> updateNotificationIcon(show = effect.enabled)
            MatchMainSideEffect.StatisticsTabRequest -> switchTab(tab = MatchTab.STATISTICS)
            MatchMainSideEffect.TableTabRequest -> switchTab(tab = MatchTab.TABLE)
            MatchMainSideEffect.NotificationsToggle -> switchTab(tab = MatchTab.BROADCAST)
        }
    }

    private fun updateNotificationIcon(show: Boolean) = with(viewBinding) {
        ivNotification.setImage(
            imageResId = if (show) {
                CommonResources.drawable.ic_notification_active
            } else {
                CommonResources.drawable.ic_notification_inactive
            },
        )
    }

    /**
     * The tag check avoids adding a second header when a recreated view already has the restored
     * child fragment. A missing match id argument is passed on as an empty string.
     */
    private fun addHeaderFragment() {
        if (childFragmentManager.findFragmentByTag(MATCH_HEADER_FRAGMENT_TAG) == null) {
            val matchId = arguments?.getString(ARG_MATCH_ID_KEY).orEmpty()
            childFragmentManager.beginTransaction()
                .add(
                    R.id.header_container,
                    MatchHeaderFragment.newInstance(matchId),
                    MATCH_HEADER_FRAGMENT_TAG,
                ).commit()
        }
    }

    // The back stack is dropped on the first page change that follows the delayed registration
    private fun clearStackOnFirstPageChangeWithDelay() {
        // Page changes within the first 300 ms after a switch do not clear the stack. Each switch
        // registers its own callback, which removes itself after the first selection it sees.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300)
            viewBinding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The first later page change, whether a swipe, a tab tap or a back-press
                        // restore, empties the whole stack, not just the latest entry.
                        backStack.clear()
                        scheduleUnregisterOnPageChangeCallback(this)
                    }
                },
            )
        }
    }

    companion object {
        private const val MATCH_HEADER_FRAGMENT_TAG = "match_header_tag"
        private const val ARG_MATCH_ID_KEY = "arg_match_id"
        private const val ARG_START_TAB_KEY = "arg_start_tab"

        /**
         * startTab is stored only when it is non-null; matchId is always stored and is read by
         * addHeaderFragment.
         */
        fun newInstance(
            matchId: String,
            startTab: String? = null,
        ): MatchMainNewFragment {
            return MatchMainNewFragment().also { fragment ->
                fragment.arguments =
                    Bundle().apply {
                        startTab?.let { putString(ARG_START_TAB_KEY, it) }
                        putString(ARG_MATCH_ID_KEY, matchId)
                    }
            }
        }
    }
}
