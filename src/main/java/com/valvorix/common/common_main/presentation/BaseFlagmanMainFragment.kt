/*
 * Builds the main screen from tabs(). Each title becomes a bottom navigation item whose id is its
 * index. Each tab's screen is created fresh in the child container when the tab is picked. On a
 * fresh start, the arguments from withArguments choose the first tab and go to
 * FragmentViewModel.onOpened. Injection in onAttach must come first, because both steps use the
 * injected view model. Subclasses must change tabs() and matchesTab together.
 */
package com.valvorix.common.common_main.presentation

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvorix.common.common_main.di.common_main_module.CommonMainInjector
import com.valvorix.common.common_main.presentation.screen.MainActivity
import com.valvorix.common.common_main.presentation.screen.Screen
import com.valvorix.common.common_main.presentation.view_model.FragmentViewModel
import com.valvorix.features.feed.feature_feed_main.presentation.screen.MainFeedFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import dagger.Lazy
import com.valvorix.common.common_resources.R

/**
 * The main screen of the flagman apps: its tabs under a bottom navigation bar, opened on the tab
 * that the starter asks for.
 */
open class BaseFlagmanMainFragment : Fragment(R.layout.fragment_main) {

    lateinit var screen: Lazy<Screen>

    lateinit var fragmentViewModel: Lazy<FragmentViewModel>

    protected open fun inject(injector: CommonMainInjector) = injector.inject(this)

    /**
     * The tabs: a title and the screen under it. The app's news feed comes first, as links to it
     * open the start screen; the match centre holds the tournaments too.
     */
    protected open fun tabs(): List<Pair<String, () -> Fragment>> = listOf(
        getString(R.string.main_tab_feed) to { MainFeedFragment() },
        getString(R.string.main_tab_matches) to { MatchCenterMainFragment.newInstance() },
    )

    /**
     * Index of the match centre in tabs(), opened when the matches flag is set.
     */
    protected open val matchesTab = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be MainActivity with its component already set, or the cast or the
        // lateinit read throws.
        inject((requireActivity() as MainActivity).component)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = tabs()
        val navigation = view.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)
        // Item id and order both equal the list index, so showTab can index tabs by itemId
        // directly.
        tabs.forEachIndexed { index, (title, _) -> navigation.menu.add(Menu.NONE, index, index, title) }
        // With a single tab the bar is hidden.
        navigation.isVisible = tabs.size > 1
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            // The matches flag wins over the start tab: with it set, the club screen opens tab 2
            // whatever ARG_START_TAB holds.
            val start = if (arguments.getBoolean(ARG_OPEN_SELECT_MATCHES)) matchesTab else arguments.getInt(ARG_START_TAB)
            // Out-of-range positions are clamped: a start of 5 with two tabs selects 1, and -1
            // selects 0.
            navigation.selectedItemId = start.coerceIn(tabs.indices)
            // No listener is attached yet, so the first tab is shown and reported here by hand.
            showTab(navigation.selectedItemId, tabs)
            // Runs only on a fresh start, so a restored screen does not reopen the match or link.
            // getLong gives 0 for a missing key, so containsKey decides whether null is passed
            // instead.
            fragmentViewModel.get().onOpened(
                arguments.getLong(ARG_OPEN_MATCH).takeIf { arguments.containsKey(ARG_OPEN_MATCH) },
                arguments.getString(ARG_DEEPLINK_URL),
            )
        }
        // Attached after the first selection, so setting selectedItemId above does not show the
        // tab a second time.
        navigation.setOnItemSelectedListener { item ->
            showTab(item.itemId, tabs)
            true
        }
    }

    private fun showTab(index: Int, tabs: List<Pair<String, () -> Fragment>>) {
        // Each call builds a new fragment and replaces the current one, so a tab left and reopened
        // starts afresh.
        childFragmentManager.beginTransaction().replace(R.id.main_tab_container, tabs[index].second()).commit()
        fragmentViewModel.get().onTabSelected(tabs[index].first)
    }

    internal fun withArguments(
        startTabPosition: Int?,
        needOpenSelectMatches: Boolean,
        needOpenMatch: Long?,
        deeplinkUrl: String?,
        deeplinkTitle: String?
    ) = apply {
        // A null start position becomes 0, the first tab.
        arguments = bundleOf(
            ARG_START_TAB to (startTabPosition ?: 0),
            ARG_OPEN_SELECT_MATCHES to needOpenSelectMatches,
            ARG_DEEPLINK_URL to deeplinkUrl,
            ARG_DEEPLINK_TITLE to deeplinkTitle,
        )
        // Put apart from bundleOf so the key stays absent when there is no match, which
        // onViewCreated then reads as null.
        if (needOpenMatch != null) requireArguments().putLong(ARG_OPEN_MATCH, needOpenMatch)
    }

    private companion object {
        const val ARG_START_TAB = "arg_start_tab"
        const val ARG_OPEN_SELECT_MATCHES = "arg_open_select_matches"
        const val ARG_OPEN_MATCH = "arg_open_match"
        const val ARG_DEEPLINK_URL = "arg_deeplink_url"
        const val ARG_DEEPLINK_TITLE = "arg_deeplink_title"
    }
}
