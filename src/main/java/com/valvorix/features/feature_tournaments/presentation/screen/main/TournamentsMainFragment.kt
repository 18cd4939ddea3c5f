/*
 * Shows the tournaments screen as a tab row over a horizontal pager, with one tab and one page per
 * TournamentsPageType. On attach, the fragment finds the feature's dependencies, builds a
 * TournamentsComponent and keeps its page view-model factory. Each page then gets its own view
 * model from that factory, keyed by page type, and all pages share the component's data holder.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.features.feature_tournaments.di.TournamentsComponent
import com.valvorix.features.feature_tournaments.di.TournamentsDependencies
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.page.compose.TournamentsPageScreen
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModel
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModelFactory
import compose.ThemeColors
import kotlinx.coroutines.launch

/**
 * The tournaments screen: a page of club tournaments and one of national-team tournaments.
 */
class TournamentsMainFragment : Fragment() {

    /**
     * Set in onAttach, which runs before onCreateView reads it.
     */
    private lateinit var viewModelFactory: TournamentsPageViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the dependencies by interface class in the application's AppComponentProvider.
        // An application of another type, a missing entry or an entry of the wrong type all end in
        // IllegalStateException.
        val dependencies = (context.applicationContext as? AppComponentProvider)
            ?.dependencies
            ?.get(TournamentsDependencies::class.java)
            ?.get() as? TournamentsDependencies
            ?: throw IllegalStateException("Can not find component dependencies for ${TournamentsDependencies::class.java} $context")
        // Each attach builds a new component, and with it a new data holder and factory.
        viewModelFactory = TournamentsComponent(dependencies).viewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            val types = TournamentsPageType.entries
            // The page count is the number of page types, which is two here.
            val pagerState = rememberPagerState { types.size }
            // Scrolling the pager is a suspend call, so tab clicks launch it in this composition's
            // scope.
            val scope = rememberCoroutineScope()
            Column {
                // The selected tab follows the pager's current page, so swiping also moves the
                // highlight.
                TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = ThemeColors.topBarBackground.color) {
                    types.forEachIndexed { index, type ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                            text = {
                                Text(
                                    text = stringResource(
                                        when (type) {
                                            TournamentsPageType.CLUBS -> R.string.tournaments_page_clubs
                                            TournamentsPageType.NATIONAL_TEAMS -> R.string.tournaments_page_national_teams
                                        }
                                    ),
                                    color = ThemeColors.textPrimary.color,
                                )
                            },
                        )
                    }
                }
                HorizontalPager(state = pagerState) { page ->
                    val type = types[page]
                    // Keyed by the page type name, so each page has its own view model and gets
                    // the same one back when composed again. The factory and the extras are used
                    // only when the view model is first made. The extras carry the page type under
                    // KEY_PAGE_TYPE as its default arguments.
                    val viewModel: TournamentsPageViewModel = viewModel(
                        key = type.name,
                        factory = viewModelFactory,
                        extras = MutableCreationExtras().apply {
                            set(DEFAULT_ARGS_KEY, bundleOf(TournamentsPageViewModel.KEY_PAGE_TYPE to type.name))
                        },
                    )
                    TournamentsPageScreen(viewModel)
                }
            }
        }

    companion object {
        fun newInstance(): TournamentsMainFragment = TournamentsMainFragment()
    }
}
