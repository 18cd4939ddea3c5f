/*
 * Renders the match center feed as one scrolling lazy list, choosing a row view for each entry of
 * renderItems by its runtime type. The caller owns the scroll state and every click callback,
 * which are passed straight down to the row views. Match teasers, tournament headers, favorites
 * header and promo, ad teasers and spacers each get their own view. When enabled, all of them
 * share the same placement animation. A swipe hint can be shown once per pass, on the first match
 * teaser only.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.Spacer
import com.valvorix.common.common_ui.presentation.compose.common.match_center.AdMatchTeaserItemView
import com.valvorix.common.common_ui.presentation.compose.common.match_center.MatchTeaserItemView
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.AdMatchTeaserUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchShortTeaserUIModel
import com.valvorix.features.matches.feature_match_center.presentation.models.FavoriteHeaderItem
import com.valvorix.features.matches.feature_match_center.presentation.models.FavoritePromoItem
import com.valvorix.features.matches.feature_match_center.presentation.models.MatchCenterItems
import com.valvorix.features.matches.feature_match_center.presentation.models.TournamentHeaderItem

/**
 * The opt-in is needed because animateItemPlacement, used on every row type below, is an
 * experimental foundation API. The swipe animation defaults to off and the placement animation to
 * on, so callers usually pass only the items, scroll state and callbacks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MatchCenterScreenData(
    enableAnimateItemPlacement: Boolean = true,
    renderItems: MatchCenterItems,
    scrollState: LazyListState,
    onTagClick: (String) -> Unit,
    onMatchClick: (String) -> Unit,
    showSwipeItemAnimation: Boolean = false,
    onSwipeItemAnimationEnd: () -> Unit = {},
    onFavoriteClick: (MatchShortTeaserUIModel) -> Unit,
    onSubscribeClick: (String) -> Unit,
    onCalendarClick: () -> Unit,
) {
    // Each row is keyed by itemId so that it keeps its identity when the list changes, which lets
    // animateItemPlacement move it rather than recreate it. The content type is the item's class,
    // so composition slots are reused only between rows of the same kind. Flings use a
    // speed-limited behavior instead of the default.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = scrollState,
        flingBehavior = limitedScrollSpeedFlingBehavior(),
        content =
            {
                // Only the first match teaser shows the swipe animation
                var showAnimRequested = false
                items(
                    count = renderItems.items.size,
                    key = { index -> renderItems.items[index].itemId },
                    contentType = { index -> renderItems.items[index]::class },
                    itemContent = { index ->
                        when (val item = renderItems.items[index]) {
                            is MatchShortTeaserUIModel -> {
                                // optional adds animateItemPlacement only when
                                // enableAnimateItemPlacement is true. The swipe hint needs both
                                // the caller's flag and no earlier teaser in this pass. For
                                // example, with the flag on, the first teaser gets true and the
                                // second gets false.
                                MatchTeaserItemView(
                                    Modifier
                                        .optional(enableAnimateItemPlacement) { animateItemPlacement() },
                                    item,
                                    onMatchClick,
                                    showSwipeAnimation = showSwipeItemAnimation && !showAnimRequested,
                                    onSwiped = onSwipeItemAnimationEnd,
                                    onFavoriteClick = onFavoriteClick,
                                    onSubscribeClick = onSubscribeClick,
                                    onCalendarClick = onCalendarClick
                                )
                                // The flag is set only after the teaser has been emitted, so this
                                // teaser still gets the animation and later teasers see it as
                                // already used.
                                showAnimRequested = true
                            }

                            is TournamentHeaderItem ->
                                MatchScreenTournamentHeaderView(
                                    Modifier
                                        .optional(enableAnimateItemPlacement) { animateItemPlacement() },
                                    item,
                                    onTagClick,
                                )

                            is FavoriteHeaderItem -> MatchCenterFavoriteHeaderView(
                                Modifier
                                    .optional(enableAnimateItemPlacement) { animateItemPlacement() },
                            )

                            is FavoritePromoItem -> MatchCenterFavoritePromoView(
                                Modifier
                                    .optional(enableAnimateItemPlacement) { animateItemPlacement() },
                            )

                            is AdMatchTeaserUiModel ->
                                AdMatchTeaserItemView(
                                    Modifier
                                        .optional(enableAnimateItemPlacement) { animateItemPlacement() },
                                    item,
                                )

                            is SpacerItem -> {
                                // Spacers also take the placement animation so gaps move together
                                // with the rows around them. item.height is read as dp, so a height
                                // of 8 gives an 8.dp gap.
                                val modifier = Modifier
                                    .optional(enableAnimateItemPlacement) { animateItemPlacement() }
                                // Items of any type not matched above fall to the else branch and
                                // draw nothing, but they still take a keyed slot in the list.
                                Spacer(
                                    item.height.dp,
                                    modifier,
                                )
                            }

                            else -> {}
                        }
                    }
                )
            }
    )
}
