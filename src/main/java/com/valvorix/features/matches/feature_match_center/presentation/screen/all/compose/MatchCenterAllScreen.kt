/*
 * Chooses what the all-matches screen shows from its state: a loading view, an error view with
 * retry, an empty-matches view, or the match list with every click and animation callback passed
 * through. The when branches are checked in order, so loading takes priority over error, and error
 * over an empty list.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.valvorix.common.common_resources.R.drawable
import com.valvorix.common.common_strings.R.string
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.common.common_ui.presentation.compose.common.EmptyView
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import com.valvorix.features.matches.feature_match_center.presentation.screen.compose.MatchCenterScreenData

@Composable
fun MatchCenterAllScreen(
    state: AllMatchesScreenState,
    scrollState: LazyListState,
    onTagClick: (id: String) -> Unit,
    onRetryClick: () -> Unit,
    onMatchClick: (matchId: String) -> Unit,
    showSwipeItemAnimationState: State<Boolean>,
    onSwipeItemAnimationEnd: () -> Unit = {},
    onFavoriteClick: (match: MatchShortTeaserUIModel) -> Unit,
    onSubscribeClick: (matchId: String) -> Unit,
    onCalendarClick: () -> Unit,
) {
    // A state with both loading and error set shows only the loading view, because the first true
    // branch wins.
    when {
        state.loading -> LoadingView()
        state.error -> ErrorView(onRetryClick = onRetryClick)
        // Reached only when neither loading nor error is set, so an empty list after a failed load
        // shows the error view, not this one.
        state.renderItems.items.isEmpty() -> EmptyView(
            imageId = drawable.ic_empty_matches,
            textId = string.matches_empty,
        )
        else -> {
            // Reading showSwipeItemAnimationState.value during composition makes this composable
            // recompose whenever that state changes.
            MatchCenterScreenData(
                renderItems = state.renderItems,
                scrollState = scrollState,
                onTagClick = onTagClick,
                onMatchClick = onMatchClick,
                showSwipeItemAnimation = showSwipeItemAnimationState.value,
                onSwipeItemAnimationEnd = onSwipeItemAnimationEnd,
                onFavoriteClick = onFavoriteClick,
                onSubscribeClick = onSubscribeClick,
                onCalendarClick = onCalendarClick,
            )
        }
    }
}
