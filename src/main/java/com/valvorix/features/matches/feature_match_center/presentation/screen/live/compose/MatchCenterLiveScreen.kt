/*
 * Picks one of four views for the Live tab from LiveMatchesScreenState and passes the caller's
 * callbacks through to the list. Several callbacks are passed on under the names
 * MatchCenterScreenData uses: onItemClick becomes onMatchClick, onFavouriteClick becomes
 * onFavoriteClick, and onNotificationsClick becomes onSubscribeClick. The list's scroll position
 * lives in the listState the caller owns, so it is kept across recompositions and switches between
 * states.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.valvorix.common.common_resources.R.drawable
import com.valvorix.common.common_strings.R.string
import com.valvorix.common.common_ui.presentation.compose.common.EmptyView
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.compose.MatchCenterScreenData
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesScreenState

/**
 * The Live tab: loading, error with retry, no live matches, or the live matches by tournament.
 */
@Composable
fun MatchCenterLiveScreen(
    screenState: LiveMatchesScreenState,
    listState: LazyListState,
    onTagClick: (tagId: String) -> Unit,
    onTryAgainClick: () -> Unit,
    onItemClick: (matchId: String) -> Unit,
    onFavouriteClick: (match: MatchShortTeaserUIModel) -> Unit,
    onNotificationsClick: (matchId: String) -> Unit,
    onCalendarClick: () -> Unit,
) {
    // The branches are tried in order, and the first match wins. Loading beats error, so a state
    // with both flags set shows only the spinner. The empty view needs both flags false and
    // renderItems to hold no rows. For example, loading false, error false and items [] give the
    // empty matches view; the same state with one row gives the list.
    when {
        screenState.loading -> LoadingView()
        screenState.error -> ErrorView(onRetryClick = onTryAgainClick)
        screenState.renderItems.items.isEmpty() -> EmptyView(
            imageId = drawable.ic_empty_matches,
            textId = string.matches_empty,
        )
        else -> MatchCenterScreenData(
            renderItems = screenState.renderItems,
            scrollState = listState,
            onTagClick = onTagClick,
            onMatchClick = onItemClick,
            onFavoriteClick = onFavouriteClick,
            onSubscribeClick = onNotificationsClick,
            onCalendarClick = onCalendarClick,
        )
    }
}
