/*
 * Renders the match statistics screen from a screen state. The loading state chooses between the
 * item list, a loading placeholder and an error view with retry, and the list draws each
 * ScreenItem with the composable for its runtime type. The callbacks are only passed through: team
 * clicks, match clicks, last-five team selection and the all-results click all go back to the
 * caller, which owns the state. MatchStatisticsScreenLoading draws nothing, so while loading the
 * screen shows only the empty outer box.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsSimpleWidget
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsWidgetItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsLastFiveItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsLastFiveSelectorItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingMatchItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MeetingsHistoryItem
import com.valvorix.common.common_ui.presentation.compose.common.match.BlockTitle
import com.valvorix.common.common_ui.presentation.compose.common.match.MeetingsHistory
import com.valvorix.common.common_ui.presentation.compose.common.match.MeetingMatch
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchStatisticsWidget
import com.valvorix.common.common_ui.presentation.compose.common.match.SimpleStatisticsWidget
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsLastFive
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchTeamsLastFiveSelector
import com.valvorix.core.core_ads.presentation.compose.match.MatchBannerAd
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState
import compose.ThemeColors

/**
 * This composable keeps no state of its own, so every change on screen has to come in as a new
 * MatchStatisticsScreenState from the caller.
 */
@Composable
fun MatchStatisticsScreen(
    state: MatchStatisticsScreenState,
    onTeamClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onLastFiveMatchesTeamSelected: (String) -> Unit,
    onLastFiveAllResultsClick: () -> Unit,
) {
    // Lets the list cooperate with a scrolling View parent
    Box(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()).fillMaxSize()) {
        // Only NONE, LOADING and ERROR produce content; any other LoadUIStateType value falls to
        // the else branch and leaves the box empty.
        when (state.loadingState) {
            LoadUIStateType.NONE -> {
                // Only the item list leaves the screen state; the loading state has already been
                // used to pick this branch.
                MatchStatisticsScreenData(
                    renderItems = state.renderItems.items,
                    onTeamClick = onTeamClick,
                    onMatchClick = onMatchClick,
                    onLastFiveMatchesTeamSelected = onLastFiveMatchesTeamSelected,
                    onLastFiveAllResultsClick = onLastFiveAllResultsClick
                )
            }

            LoadUIStateType.LOADING -> {
                // Its body is empty, so nothing is drawn while loading.
                MatchStatisticsScreenLoading()
            }

            LoadUIStateType.ERROR -> {
                // Retry is the only callback the error view receives; reloading is left to the
                // caller.
                ErrorView(
                    onRetryClick = onRetryClick
                )
            }

            else -> Unit
        }
    }
}

/**
 * This composable is public with a default Modifier, so it can be shown without
 * MatchStatisticsScreen; it dispatches on item types and builds no items itself.
 */
@Composable
fun MatchStatisticsScreenData(
    modifier: Modifier = Modifier,
    renderItems: List<ScreenItem>,
    onTeamClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    onLastFiveMatchesTeamSelected: (String) -> Unit,
    onLastFiveAllResultsClick: () -> Unit,
) {
    // The 8 dp horizontal padding sits on the outer box, so every row, banners included, is inset
    // by it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(themeColor(ThemeColors.backgroundColor()))
            .padding(horizontal = 8.dp)
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Each itemId must be unique within the list, since LazyColumn rejects duplicate keys.
            // Any item type without a branch below throws UnsupportedOperationException, so a new
            // ScreenItem subtype needs its own branch here.
            items(
                count = renderItems.size,
                key = { renderItems[it].itemId }
            ) { index ->
                when (val item = renderItems[index]) {
                    is SpacerItem -> Spacer(modifier = modifier.height(item.height.dp))
                    is BlockTitleUIModel -> {
                        // Block titles get no click callback.
                        BlockTitle(item)
                    }

                    is MeetingsHistoryItem -> {
                        MeetingsHistory(
                            item = item,
                        )
                    }

                    is MatchStatisticsWidgetItem -> {
                        // The full and simple statistics widgets are separate item types, each
                        // drawn by its own composable, and neither is clickable.
                        MatchStatisticsWidget(
                            item = item,
                        )
                    }

                    is MatchStatisticsSimpleWidget -> {
                        SimpleStatisticsWidget(
                            item = item
                        )
                    }

                    is MeetingMatchItem -> {
                        // Only the match click is wired here; it receives the string that the row
                        // passes to onClick.
                        MeetingMatch(
                            item = item,
                            onClick = onMatchClick,
                        )
                    }

                    is MatchTeamsLastFiveItem -> {
                        // This row carries three callbacks: item clicks go to onTeamClick, match
                        // clicks go to onMatchClick, and the all-matches action goes to
                        // onLastFiveAllResultsClick.
                        MatchTeamsLastFive(
                            item = item,
                            onItemClick = onTeamClick,
                            onMatchClick = onMatchClick,
                            onAllMatchesClick = onLastFiveAllResultsClick,
                        )
                    }

                    is MatchTeamsLastFiveSelectorItem -> {
                        // The selector reports its choice through onLastFiveMatchesTeamSelected,
                        // so the caller must supply updated items for the shown team list to
                        // change.
                        MatchTeamsLastFiveSelector(
                            item = item,
                            onItemClick = onLastFiveMatchesTeamSelected
                        )
                    }

                    is MatchBannerItem -> {
                        // The banner gets the item's id as well as its ad id.
                        MatchBannerAd(
                            adId = item.adId,
                            itemId = item.id
                        )
                    }

                    else -> throw UnsupportedOperationException("Unknown item type ${item::class} in MatchScreen LazyList")
                }
            }
        }
    }
}

/**
 * The modifier parameter is accepted but unused, because the body is empty.
 */
@Composable
fun MatchStatisticsScreenLoading(
    modifier: Modifier = Modifier
) {

}
