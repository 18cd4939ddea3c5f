/*
 * Renders the match broadcast screen from a MatchBroadcastScreenState, choosing between the item
 * list, an empty placeholder, a shimmer skeleton or an error view based on the loading state.
 * MatchBroadcastScreen picks the branch and passes the callbacks down to ScreenData, which builds
 * a lazy list from renderItems. The list starts at the position held in initialScrollState and
 * reports its current position back through onSaveScrollState, so the caller can store it and pass
 * it in again on a later composition.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.ThemeColors
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.compose.common.emptyState
import com.valvorix.common.common_ui.presentation.compose.common.errorState
import com.valvorix.common.common_ui.presentation.compose.common.spacer
import com.valvorix.common.common_ui.presentation.compose.common.match.MatchBroadcastView
import com.valvorix.common.common_ui.presentation.compose.extensions.OnLifecycleEvent
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.applyShimmer
import com.valvorix.common.common_ui.presentation.compose.theme.spacings
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.MatchBroadcastHeaderItem
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastRenderItems
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastScreenState

/**
 * Stateless entry point: all data comes from state and every user action goes out through a
 * callback, so the caller owns both the saved scroll position and the reactions to retry, sort and
 * switcher taps.
 */
@Composable
internal fun MatchBroadcastScreen(
    state: MatchBroadcastScreenState,
    onSaveScrollState: (ScrollPosition) -> Unit,
    onRetryClick: () -> Unit,
    onSortItemSelected: (item: SquadItem) -> Unit,
    onBroadcastSwitcherTypeSelected: (item: BroadcastSwitcherType) -> Unit
) {
    // The nested-scroll interop connection lets this Compose scrolling cooperate with a scrolling
    // parent in the surrounding View hierarchy, such as a collapsing toolbar.
    Box(
        modifier = Modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // Any loading state other than NONE, LOADING and ERROR falls to the empty branch, and the
        // box then renders nothing.
        when (state.loadingState) {
            // The empty placeholder is shown only when loading has finished (NONE) and the list
            // has no items; an error or loading state takes priority even if old items are
            // present.
            LoadUIStateType.NONE -> if (state.renderItems.items.isNotEmpty()) {
                ScreenData(
                    renderItems = state.renderItems,
                    initialScrollState = state.initialScrollState,
                    onSaveScrollState = onSaveScrollState,
                    onSortItemSelected = onSortItemSelected,
                    onBroadcastSwitcherTypeSelected = onBroadcastSwitcherTypeSelected
                )
            } else {
                emptyState(
                    emptyIcon = ResourcesR.drawable.ic_empty_broadcast,
                    emptyText = StringsR.string.match_broadcast_empty
                )
            }

            LoadUIStateType.LOADING -> ScreenLoading()

            LoadUIStateType.ERROR -> errorState(onRetryClick = onRetryClick)

            else -> {}
        }
    }
}

/**
 * Each entry of renderItems becomes one row, followed by a trailing spacer that sits outside
 * renderItems and so does not shift the indices used for the background choice.
 */
@Composable
private fun ScreenData(
    modifier: Modifier = Modifier,
    initialScrollState: ScrollPosition,
    renderItems: MatchBroadcastRenderItems,
    onSaveScrollState: (ScrollPosition) -> Unit,
    onSortItemSelected: (item: SquadItem) -> Unit,
    onBroadcastSwitcherTypeSelected: (item: BroadcastSwitcherType) -> Unit
) {
    Box(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()).fillMaxSize()
            .padding(horizontal = 8.dp)
    ) {
        // The list state is created once from the saved index and offset. Later changes to
        // initialScrollState do not move an existing list, because remember keeps the first state.
        val scrollState = rememberLazyListState(
            initialScrollState.firstVisibleItemIndex,
            initialScrollState.firstVisibleItemScrollOffset
        )
        // Keeps the list position so it can be restored later
        OnLifecycleEvent {
            // The saved index counts every lazy item, including the trailing spacer, so restoring
            // it later targets the same row.
            onSaveScrollState(
                ScrollPosition(
                    firstVisibleItemIndex = scrollState.firstVisibleItemIndex,
                    firstVisibleItemScrollOffset = scrollState.firstVisibleItemScrollOffset
                )
            )
        }

        // Keys come from itemId and must be unique, or the lazy list fails at runtime. Only a
        // MatchBroadcastUIModel at the last index gets BOTTOM_ROUNDED: with three items and a
        // model at index 2, that model is rounded. If the last item is a spacer, no model is
        // rounded. Any item type other than the three handled here throws
        // UnsupportedOperationException while composing.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            flingBehavior = limitedScrollSpeedFlingBehavior(),
            content = {
                items(
                    count = renderItems.items.size,
                    key = { index -> renderItems.items[index].itemId },
                    contentType = { index -> renderItems.items[index]::class }
                ) { index ->
                    when (val item = renderItems.items[index]) {
                        is SpacerItem -> spacer(height = item.height.dp)
                        is MatchBroadcastUIModel -> MatchBroadcastView(
                            item = item,
                            modifier = Modifier.backgroundMain(
                                if (index != renderItems.items.lastIndex) BackgroundMainType.FLAT else BackgroundMainType.BOTTOM_ROUNDED
                            ).padding(bottom = 8.dp).fillMaxWidth().wrapContentHeight()
                        )

                        is MatchBroadcastHeaderItem -> MatchBroadcastMessagesHeaderView(
                            model = item,
                            onSortItemSelected = onSortItemSelected,
                            onBroadcastSwitcherTypeSelected = onBroadcastSwitcherTypeSelected
                        )

                        else -> throw UnsupportedOperationException("Unknown item type ${item::class} in MatchTableScreen LazyList")
                    }
                }
                item { spacer(height = MaterialTheme.spacings.bottomNavPadding) }
            }
        )
    }
}

/**
 * Static skeleton shown while loading, sized to fill the screen instead of matching the real item
 * count.
 */
@Composable
private fun ScreenLoading(modifier: Modifier = Modifier) {
    // The two padding calls act as outer margin around the rounded background and as inner space
    // inside it. verticalScroll lets the skeleton scroll when it is taller than the screen.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .backgroundMain(BackgroundMainType.ROUNDED)
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .applyShimmer()
    ) {
        spacer(height = 8.dp)
        // Twenty 70dp placeholders with an 8dp gap after each, plus the leading 8dp, give 8 + 20 ×
        // 78 = 1568dp of content before padding.
        repeat(20) {
            Spacer(
                modifier = Modifier.height(70.dp).fillMaxWidth()
                    .background(themeColor(ThemeColors.loadingPlaceholder), shape = RoundedCornerShape(8.dp))
            )
            spacer(height = 8.dp)

        }
    }
}
