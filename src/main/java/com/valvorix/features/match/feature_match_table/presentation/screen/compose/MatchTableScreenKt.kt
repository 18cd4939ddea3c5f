/*
 * Shows a match table screen whose content depends on the loading state: a list of table and
 * playoff rows, a placeholder, a shimmering skeleton or an error view. MatchTableScreen picks the
 * branch, and ScreenData draws the list. ScreenData restores the list position from the given
 * ScrollPosition and reports it back through onSaveScrollState when the screen pauses. Each render
 * item is matched by its runtime type to a row composable. Header indicators and team rows receive
 * one shared ScrollState, and the click callbacks are passed down unchanged.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.ThemeColors
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.ScreenError
import com.valvorix.common.common_ui.presentation.compose.common.ScreenPlaceholder
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffDuel
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffRoundSwitcher
import com.valvorix.common.common_ui.presentation.compose.common.table.TableEmptyItem
import com.valvorix.common.common_ui.presentation.compose.common.table.TableHeaderIndicators
import com.valvorix.common.common_ui.presentation.compose.common.table.TableItem
import com.valvorix.common.common_ui.presentation.compose.common.table.TableItemViews
import com.valvorix.common.common_ui.presentation.compose.common.table.TableTeamRow
import com.valvorix.common.common_ui.presentation.compose.extensions.OnPauseEffect
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.applyShimmer
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ResultsPainters
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Duel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.Round
import com.valvorix.common.common_ui.presentation.ui_model.table.Item
import com.valvorix.common.common_ui.presentation.ui_model.table.MatchResultIndicatorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableEmptyItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderIndicatorsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableHeaderItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TablePositionDiffIndicatorType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTeamItemUIModel
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableRenderItems
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState

/**
 * Chooses what to draw from state.loadingState alone. Any loading value other than NONE, LOADING
 * or ERROR falls to the empty else branch and draws nothing inside the Box.
 */
@Composable
fun MatchTableScreen(
    state: MatchTableScreenState,
    onTagClick: (Any) -> Unit,
    onRetryClick: () -> Unit,
    onPreviousRoundClick: () -> Unit,
    onNextRoundClick: () -> Unit,
    onMatchClick: (Any) -> Unit,
    onSaveScrollState: (ScrollPosition) -> Unit,
    onDuelExpandToggle: (String?, Boolean) -> Unit,
) {
    // rememberNestedScrollInteropConnection lets this Compose content join nested scrolling with a
    // View-based scrolling parent that hosts it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        val type = state.loadingState

        when (type) {
            LoadUIStateType.NONE -> {
                // A NONE state with no render items is treated as "no data" and shows the
                // placeholder, never an empty list.
                if (state.renderItems.items.isNotEmpty()) {
                    ScreenData(
                        initialScrollState = state.initialScrollState,
                        renderItems = state.renderItems,
                        onTagClick = onTagClick,
                        onPreviousRoundClick = onPreviousRoundClick,
                        onNextRoundClick = onNextRoundClick,
                        onMatchClick = onMatchClick,
                        onSaveScrollState = onSaveScrollState,
                        onDuelExpandToggle = onDuelExpandToggle,
                    )
                } else {
                    ScreenPlaceholder(
                        iconResId = R.drawable.ic_table_placeholder,
                        titleResId = com.valvorix.common.common_strings.R.string.match_table_no_items_title_placeholder,
                    )
                }
            }
            LoadUIStateType.LOADING -> {
                ScreenLoading()
            }
            LoadUIStateType.ERROR -> {
                ScreenError(onRetryClick = onRetryClick)
            }
            else -> {}
        }
    }

}

/**
 * Draws the render items in a lazy list. It restores the first visible item and offset from
 * initialScrollState when the list state is first created, and saves them again on pause. Row
 * callbacks are routed by item type: onTagClick goes to team rows, onMatchClick and
 * onDuelExpandToggle go to duels, and the round callbacks go to the round switcher.
 */
@Composable
private fun ScreenData(
    modifier: Modifier = Modifier,
    initialScrollState: ScrollPosition,
    renderItems: MatchTableRenderItems,
    onTagClick: (Any) -> Unit,
    onPreviousRoundClick: () -> Unit,
    onNextRoundClick: () -> Unit,
    onMatchClick: (Any) -> Unit,
    onSaveScrollState: (ScrollPosition) -> Unit,
    onDuelExpandToggle: (String?, Boolean) -> Unit,
) {
    // One painter is loaded for each match result type and each position change type. The map is
    // handed only to team rows, which can then reuse these painters instead of loading drawables
    // per row.
    val resultsPainters = ResultsPainters(
        painters = mapOf(
            MatchResultIndicatorUIModel.Type.WIN to painterResource(R.drawable.result_indicator_win),
            MatchResultIndicatorUIModel.Type.LOSE to painterResource(R.drawable.result_indicator_lose),
            MatchResultIndicatorUIModel.Type.DRAW to painterResource(R.drawable.result_indicator_draw),
            TablePositionDiffIndicatorType.DOWN to painterResource(R.drawable.table_position_diff_indicator_down),
            TablePositionDiffIndicatorType.UP to painterResource(R.drawable.table_position_diff_indicator_up),
            TablePositionDiffIndicatorType.STAYED to painterResource(R.drawable.table_position_diff_indicator_stayed),
        ),
    )
    // The horizontal 8dp padding applies to every item type, spacers included.
    Box(
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
            .padding(horizontal = 8.dp),
    ) {
        // This single ScrollState is passed to the header indicators and to every team row, so
        // they all share one scroll position. It is not part of the saved ScrollPosition, so only
        // the list position survives a pause.
        val scrollState = rememberScrollState()
        // The initial values are read only when the state is first remembered. For example, index
        // 12 with offset 30 opens the list with item 12 at the top, moved 30px up. Later changes
        // to initialScrollState do not move an existing list.
        val lazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = initialScrollState.firstVisibleItemIndex,
            initialFirstVisibleItemScrollOffset = initialScrollState.firstVisibleItemScrollOffset,
        )
        // Remembers the list position so it can be restored later
        OnPauseEffect(
            onPause = {
                onSaveScrollState(
                    ScrollPosition(
                        firstVisibleItemIndex = lazyListState.firstVisibleItemIndex,
                        firstVisibleItemScrollOffset = lazyListState.firstVisibleItemScrollOffset,
                    ),
                )
            },
        )
        // The list uses a fling behavior from the shared extensions in place of the default one.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = lazyListState,
            flingBehavior = limitedScrollSpeedFlingBehavior(),
        ) {
            // Each item's itemId is its key, so ids must be unique across the list; Compose's lazy
            // list rejects duplicate keys. contentType is the item's Kotlin class, so composed
            // slots are reused only between items of the same class. The when branches are tried
            // in order, so an item that matched more than one listed type would take the first
            // branch. An item of any unlisted type throws UnsupportedOperationException while
            // composing.
            items(
                count = renderItems.items.size,
                key = { renderItems.items[it].itemId },
                contentType = { renderItems.items[it]::class },
            ) { index ->
                when (val item = renderItems.items[index]) {
                    is SpacerItem -> Spacer(modifier.height(item.height.dp))
                    is TableEmptyItemUIModel -> TableEmptyItem(data = item)
                    is TableHeaderIndicatorsItemUIModel -> TableHeaderIndicators(
                        data = item,
                        state = scrollState,
                    )
                    is TableTeamItemUIModel -> TableTeamRow(
                        data = item,
                        resultsPainters = resultsPainters,
                        state = scrollState,
                        onTeamClick = onTagClick,
                    )
                    is Item -> TableItem(data = item)
                    is TableHeaderItemUIModel -> TableItemViews(data = item)
                    is Duel -> PlayoffDuel(
                        duel = item,
                        onTeamClick = onMatchClick,
                        onHeaderClick = onDuelExpandToggle,
                    )
                    is Round -> PlayoffRoundSwitcher(
                        round = item,
                        onPreviousRoundClick = onPreviousRoundClick,
                        onNextRoundClick = onNextRoundClick,
                    )
                    else -> throw UnsupportedOperationException(
                        "Unknown item type ${item::class} in MatchTableScreen LazyList",
                    )
                }
            }
        }
    }
}

/**
 * Draws a static skeleton while data loads. The first padding sits outside the rounded main
 * background and the second sits inside it, because modifiers apply in order. The shimmer is
 * applied last, over the whole padded column.
 */
@Composable
private fun ScreenLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .applyMainBackground(BackgroundMainType.ROUNDED)
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .applyShimmer(),
    ) {
        // The count of 20 rows is fixed and does not depend on the real table size. Each row is
        // 40dp tall plus 1dp of padding above and below, so the rows alone take 20 × 42 = 840dp.
        // That is why the column scrolls vertically.
        repeat(20) {
            Row(
                modifier = Modifier
                    .padding(vertical = 1.dp)
                    .fillMaxWidth()
                    .background(
                        color = themeColor(ThemeColors.cardBackground),
                        shape = RoundedCornerShape(8.dp),
                    ),
            ) {
                // This wide blank block stands in for the row's content area.
                Spacer(
                    modifier = Modifier
                        .height(40.dp)
                        .width(200.dp),
                )
                // This narrow strip in the divider color marks the edge of the placeholder content
                // block.
                Spacer(
                    modifier = Modifier
                        .height(40.dp)
                        .width(2.dp)
                        .background(color = themeColor(ThemeColors.divider)),
                )
            }
        }
    }
}
