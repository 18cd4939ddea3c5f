/*
 * Shows a tag's screen as a header fragment above a tab strip and a ViewPager2 of tab pages,
 * driven by a TagsMainViewModel that renders through observeOrbit. onAttach fetches module
 * dependencies from the application, builds the component and injects the fields, so every
 * injected member is usable only from then on. Each state becomes an error view, a loading shimmer
 * or content, and content rebuilds the pages, the tab mediator and the header. Side effects switch
 * tabs and remember the previous tab, which the back button or back press returns to first. The
 * stack is dropped on a later page change. Companion factories write the argument bundle that the
 * view model factory and the toolbar logic read back.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.valvorix.common.common_delegates.databinding.CommonLoadingBinding
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.extensions.getIntegerOrNull
import com.valvorix.common.common_ui.presentation.extensions.observeOrbit
import com.valvorix.common.common_ui.presentation.extensions.onSingleClick
import com.valvorix.common.common_ui.presentation.extensions.postDelayedAction
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundDrawableRes
import com.valvorix.common.common_ui.presentation.extensions.setVisible
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.tag.feature_tags_main.databinding.FragmentTagsMainBinding
import com.valvorix.features.tags.feature_tags_main.di.TagsMainComponentHolder
import com.valvorix.features.tags.feature_tags_main.di.TagsMainDependencies
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractor
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TabUiMapper
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagsTabModel
import com.valvorix.features.tags.feature_tags_main.presentation.view_control.TagsAppBarScrollController
import com.valvorix.module_injector.ModuleComponent
import com.valvorix.features.tag.feature_tags_main.R as TagsR
import dagger.Lazy
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onBackPressed always returns true, so this screen reports every back press as handled, whether
 * it went to a tab or to the view model.
 */
internal class TagsMainFragment : Fragment(TagsR.layout.fragment_tags_main), BackPressHandler {
    private val viewBinding: FragmentTagsMainBinding by viewBinding(FragmentTagsMainBinding::bind)
    /**
     * The factory lambda reads the lateinit viewModelFactory only when viewModel is first
     * accessed, which happens in onViewCreated, after onAttach has injected it.
     */
    private val viewModel by viewModels<TagsMainViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    @Inject
    lateinit var tagsMainPagesProvider: TagsMainPagesProvider

    @Inject
    lateinit var tagsHeaderScreenProvider: TagsHeaderScreenProvider

    @Inject
    lateinit var appBarScrollViewController: Lazy<TagsAppBarScrollController>

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var loadingBinding: CommonLoadingBinding? = null

    // Tabs to return to on back press after a tab was switched by a side effect
    private val tabBackStack = LinkedList<TagsTab>()
    /**
     * Replaced on every content render; the pager adapter, the tab mediator and tab lookups all
     * read it by position at call time.
     */
    private var tabs: List<TagsTabModel> = emptyList()

    /**
     * Builds the view model from the fragment arguments carried in CreationExtras; each Provider
     * is resolved only when create runs.
     */
    internal class ViewModelFactory(
        private val tagsMainInteractor: Provider<TagsMainInteractor>,
        private val appNavigator: Provider<AppNavigator>,
        private val eventMediator: Provider<EventMediator>,
        private val userDataLocalSource: Provider<UserDataLocalSource>,
        private val tabUIMapper: Provider<TabUiMapper>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other class makes require throw IllegalArgumentException, so this factory serves
            // only this view model.
            require(modelClass == TagsMainViewModel::class.java)
            // For a Fragment's viewModels, DEFAULT_ARGS_KEY carries the fragment's arguments
            // bundle, or null when it has none.
            val arguments: Bundle? = extras[DEFAULT_ARGS_KEY]
            val tagId = arguments?.getString("arg_tag_id") ?: ""
            val startTab =
                arguments?.getString("arg_start_tab")?.let { TagsTab.valueOf(it) }
            val tournamentTour: Int? = arguments.getIntegerOrNull("arg_tag_tournament_tour")
            // The mode is stored as an ordinal plus a "_type" key holding the enum class name, as
            // newInstanceByTour writes them; the ordinal is read only when that name matches. For
            // example, a mode with ordinal 2 is written as 2 and read back as entries[2].
            val tabMatchesTimeMode = if (arguments != null && arguments.getString(
                    "arg_matches_tab_mode_id" + "_type"
                ) == TabMatchesTimeMode::class.qualifiedName
            ) {
                // A missing int yields the default -1, which takeIf turns into null. An ordinal
                // outside entries would throw IndexOutOfBoundsException.
                arguments.getInt("arg_matches_tab_mode_id", -1)
                    .takeIf { it >= 0 }
                    ?.let { TabMatchesTimeMode.entries[it] }
            } else {
                null
            }
            // The unchecked cast holds because require has already pinned modelClass to this exact
            // class.
            return TagsMainViewModel(
                tagId = tagId,
                startTab = startTab,
                tagTournamentTour = tournamentTour,
                elementAnchorId = arguments?.getString("arg_element_anchor_id"),
                tabMatchesTimeMode = tabMatchesTimeMode,
                tagsMainInteractor = tagsMainInteractor.get(),
                appNavigator = appNavigator.get(),
                eventMediator = eventMediator.get(),
                userDataLocalSource = userDataLocalSource.get(),
                tabUiMapper = tabUIMapper.get()
            ) as T
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no activity, attachment fails at once instead of going on with fields that were
        // never injected.
        val activity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${TagsMainDependencies::class.java} $this"
            )
        // Module dependencies are provided by the application through a class-keyed map
        val dependenciesProvider = (activity.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(TagsMainDependencies::class.java) as? Provider<*>
        // If the application context is not an AppComponentProvider or its map has no entry for
        // this key, the chain yields null and IllegalStateException is thrown. A provided object
        // that is not a ModuleComponent fails the cast instead.
        val dependencies = dependenciesProvider?.get() as ModuleComponent?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${TagsMainDependencies::class.java} $activity"
            )
        // The holder is set up with these dependencies before its component is asked to inject
        // this fragment.
        TagsMainComponentHolder.init(dependencies as TagsMainDependencies)
        TagsMainComponentHolder.getComponent().inject(this)
    }

    override fun onDestroy() {
        // Releases what the holder built in onAttach, so a fragment attached later sets it up
        // again.
        TagsMainComponentHolder.clearComponent()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // The shimmer is visible before the first state arrives.
            shimmer.root.setVisible(true)
        }
        // Tied to the fragment lifecycle rather than the view's, this waits until resumed and
        // tracks one screen view for each onViewCreated.
        lifecycleScope.launchWhenResumed {
            screensCounter.get().trackScreenView()
        }
        updateToolbarVisibility()
        setClicks()
        observeOrbit(
            viewModel = viewModel,
            lifecycleOwner = viewLifecycleOwner,
            stateConsumer = ::render,
            sideEffectConsumer = ::sideEffect
        )
    }

    override fun onDestroyView() {
        // The mediator and the adapter are released with the view so nothing outlives it. The
        // inflated error layout goes with the old view too, so its binding is dropped and inflated
        // again on the next view.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        loadingBinding = null
        viewBinding.vpContainer.adapter = null
        super.onDestroyView()
    }

    private fun render(state: TagsMainScreenState) {
        // Error is checked first, so a state that is both failed and loading shows the error view.
        when {
            state.hasError -> showErrorState()
            state.isLoading -> showLoading()
            else -> {
                showContent(state)
            }
        }
    }

    private fun showContent(state: TagsMainScreenState) {
        with(viewBinding) {
            shimmer.root.setVisible(false)
            contentContainer.setVisible(true)
        }
        applyScreenState(state)
        showHeader(state)
    }

    private fun showLoading() {
        with(viewBinding) {
            shimmer.root.setVisible(true)
            contentContainer.setVisible(false)
            setContentVisible(false)
            loadingBinding?.root?.setVisible(false)
        }
    }

    private fun showErrorState() {
        with(viewBinding) {
            shimmer.root.setVisible(false)
            // A ViewStub has a parent only until it is inflated, so the first error inflates it
            // and attaches the retry listener once; later errors just show the kept binding again.
            loadingBinding = if (loadingStub.parent != null) {
                CommonLoadingBinding.bind(loadingStub.inflate()).apply {
                    btnRetry.setOnClickListener { onRetryClick() }
                }
            } else {
                loadingBinding?.root?.setVisible(true)
                loadingBinding
            }
            setContentVisible(false)
        }
    }

    private fun onRetryClick() {
        viewModel.onRetryClick()
    }

    private fun showHeader(state: TagsMainScreenState) {
        // A null fragment leaves the header area untouched.
        val fragment = tagsHeaderScreenProvider.provide(
            state.tagId,
            state.tagCategory,
            state.tagObjectName,
            state.tagObjectLogo,
            state.tagObjectId
        )
        if (fragment != null) attachHeaderFragment(fragment)
    }

    private fun sideEffect(sideEffect: TagsMainSideEffect) {
        when (sideEffect) {
            // Each side effect maps to one TagsTab; selectTab records the current tab before
            // switching.
            TagsMainSideEffect.ScrollToStatisticsTab -> selectTab(TagsTab.STATISTICS)
            TagsMainSideEffect.ScrollToSquadTab -> selectTab(TagsTab.SQUAD)
            TagsMainSideEffect.ScrollToTableTab -> selectTab(TagsTab.TABLE)
            TagsMainSideEffect.ScrollToCalendarTab -> selectTab(TagsTab.CALENDAR)
            TagsMainSideEffect.ScrollToTransfersTab -> selectTab(TagsTab.TRANSFERS)
            TagsMainSideEffect.ScrollToCareerTab -> selectTab(TagsTab.CAREER)
        }
    }

    private fun attachHeaderFragment(fragment: Fragment) {
        with(viewBinding) {
            // The tag lookup keeps the header to a single instance even though every content
            // render calls this. The app bar background and the scroll controller's handle call
            // still run each time.
            if (childFragmentManager.findFragmentByTag("tags_header_tag") == null) {
                childFragmentManager.beginTransaction().apply {
                    add(TagsR.id.header_container, fragment, "tags_header_tag")
                    commit()
                }
            }
            appbar.setBackgroundDrawableRes(R.drawable.bg_tags_appbar)
            appBarScrollViewController.get().handle(appbar, toolbarBackground)
        }
    }

    private fun setClicks() {
        with(viewBinding) {
            tvBack.onSingleClick {
                if (!popTabFromStack()) viewModel.onBackClick()
            }
            profile.onSingleClick { viewModel.onProfileClick() }
            search.onSingleClick { viewModel.onSearchClick() }
        }
    }

    private fun applyScreenState(state: TagsMainScreenState) {
        setContentVisible(true)
        loadingBinding?.root?.setVisible(false)
        // Pages are recomputed on every content render, and the next two calls install a fresh
        // adapter and a new mediator built on this list.
        tabs = tagsMainPagesProvider.provide(state)
        setupViewPager()
        setupTabLayout()
        // The start tab is applied again on each content render while the state carries one.
        state.startTab?.let(::selectStartTabWithDelay)
    }

    private fun setupViewPager() = with(viewBinding) {
        vpContainer.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabs.size
            // A new page fragment is created from the model's factory whenever the adapter asks
            // for a position.
            override fun createFragment(position: Int) = tabs[position].factory.invoke()
        }
        // Keeping every page off screen keeps all tab fragments alive while switching between
        // them. A tag whose tab screens the app does not have has no pages, and the pager takes no 0.
        vpContainer.offscreenPageLimit = tabs.size.coerceAtLeast(1)
    }

    private fun setupTabLayout() {
        tabLayoutMediator = TabLayoutMediator(
            viewBinding.tlTabs,
            viewBinding.vpContainer
        ) { tab, position ->
            tab.text = tabs[position].title
        }.also { it.attach() }
    }

    /**
     * requireView throws if no view exists at call time. The tab switch runs 500 ms later, not
     * inside the render that set up the pager.
     */
    private fun selectStartTabWithDelay(startTab: TagsTab) =
        requireView().postDelayedAction(500L) { setCurrentTab(startTab) }

    private fun setCurrentTab(tab: TagsTab) {
        // A tab not in the current list gives -1 and is ignored. For example, with tabs [CALENDAR,
        // TABLE], asking for SQUAD leaves the page unchanged.
        tabs.indexOfFirst { it.tab == tab }
            .takeIf { it != -1 }
            ?.let { viewBinding.vpContainer.setCurrentItem(it) }
    }

    override fun onBackPressed(): Boolean {
        if (!popTabFromStack()) {
            viewModel.onBackClick()
        }
        return true
    }

    private fun popTabFromStack(): Boolean =
        if (tabBackStack.isNotEmpty()) {
            val lastTab = tabBackStack.pop()
            setCurrentTab(lastTab)
            true
        } else {
            false
        }

    private fun selectTab(tab: TagsTab) =
        with(viewBinding) {
            // getOrNull skips recording when the pager shows no valid page, for example while tabs
            // is empty.
            tabs.getOrNull(vpContainer.currentItem)?.tab?.let {
                tabBackStack.addLast(it)
                // Each call launches its own coroutine and registers its own callback.
                clearStackOnFirstPageChangeWithDelay()
            }
            setCurrentTab(tab)
        }

    private fun clearStackOnFirstPageChangeWithDelay() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Registration waits 300 ms after the switch made by selectTab, so only a page change
            // after that delay clears the stack; in practice that is the user's next swipe or a
            // back-stack restore.
            delay(300L)
            viewBinding.vpContainer.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Any page selected after registration empties the whole stack, including the
                    // page selected when popTabFromStack restores a tab.
                    tabBackStack.clear()
                    // Removal is deferred to a new coroutine on the main thread instead of
                    // happening inside onPageSelected, which runs while the pager is dispatching
                    // to its callbacks.
                    scheduleUnregisterOnPageChangeCallback(this)
                }
            })
        }
    }

    private fun scheduleUnregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.vpContainer.unregisterOnPageChangeCallback(callback)
        }
    }

    /**
     * Without arguments or the key, the screen is not in tab mode.
     */
    private fun isInTabMode(): Boolean = arguments?.getBoolean("arg_is_in_tab_mode") ?: false

    private fun setContentVisible(visible: Boolean) = with(viewBinding) {
        vpContainer.setVisible(visible)
        vTabLayoutDivider.setVisible(visible)
        tlTabs.setVisible(visible)
    }

    private fun shouldShowProfile(): Boolean {
        // The profile button shows by default, both when the key is absent and when there are no
        // arguments.
        return arguments?.getBoolean("arg_show_profile", true) ?: true
    }

    private fun updateToolbarVisibility() = with(viewBinding) {
        // In tab mode the back button is hidden and search is shown; otherwise the reverse.
        tvBack.isVisible = !isInTabMode()
        search.isVisible = isInTabMode()
        profile.isVisible = shouldShowProfile()
    }

    companion object {
        /**
         * The category is stored as an ordinal plus a "_type" key with its class name, the same
         * pairing the view model factory checks for the matches mode.
         */
        fun newInstanceByCategory(
            tagId: String,
            tagCategory: TagCategory,
            tagObjectName: String,
            tagObjectLogo: String,
            tagObjectId: String,
        ): TagsMainFragment =
            TagsMainFragment().apply {
                arguments = Bundle().apply {
                    putInt("arg_tag_category", tagCategory.ordinal)
                    putString("arg_tag_category" + "_type", tagCategory::class.qualifiedName)
                    putString("arg_tag_id", tagId)
                    putString("arg_tag_object_name", tagObjectName)
                    putString("arg_tag_object_logo", tagObjectLogo)
                    putString("arg_tag_object_id", tagObjectId)
                }
            }

        /**
         * startTab must be the name of a TagsTab constant, because the view model factory parses
         * it with valueOf. Optional values are written only when present, so absent ones read back
         * as missing.
         */
        fun newInstanceByTour(
            tagId: String,
            startTab: String? = null,
            tour: Int? = null,
            anchorId: String? = null,
            mode: TabMatchesTimeMode? = null
        ): TagsMainFragment =
            TagsMainFragment().apply {
                arguments = Bundle().apply {
                    if (startTab != null) putString("arg_start_tab", startTab)
                    putString("arg_tag_id", tagId)
                    if (tour != null) putInt("arg_tag_tournament_tour", tour)
                    if (anchorId != null) putString("arg_element_anchor_id", anchorId)
                    if (mode != null) {
                        putInt("arg_matches_tab_mode_id", mode.ordinal)
                        putString("arg_matches_tab_mode_id" + "_type", mode::class.qualifiedName)
                    }
                }
            }

        /**
         * Writes both booleans explicitly and sets no tour, anchor or matches mode, so those reach
         * the view model as null.
         */
        fun newInstanceInTabMode(
            tagId: String,
            startTab: String? = null,
            isInTabMode: Boolean = false,
            showProfile: Boolean = true,
        ): TagsMainFragment =
            TagsMainFragment().apply {
                arguments = Bundle().apply {
                    if (startTab != null) putString("arg_start_tab", startTab)
                    putBoolean("arg_is_in_tab_mode", isInTabMode)
                    putString("arg_tag_id", tagId)
                    putBoolean("arg_show_profile", showProfile)
                }
            }
    }
}
