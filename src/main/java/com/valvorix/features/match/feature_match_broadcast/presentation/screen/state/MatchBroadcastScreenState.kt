/*
 * Immutable snapshot of the match broadcast screen that is replaced through copies, never changed
 * in place; its render items are derived from the other fields, so they go stale unless rebuilt
 * after any of those fields change.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.state

import com.valvorix.common.common_models.domain.match_new.MatchBroadcastDetails
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSortType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType

/**
 * Defaults describe a screen before its first load: no loading status, all entries shown, oldest
 * first, and no details until data arrives.
 */
internal data class MatchBroadcastScreenState(
    val matchId: String,
    val initialScrollState: ScrollPosition = ScrollPosition(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val renderItems: MatchBroadcastRenderItems = MatchBroadcastRenderItems(),
    val broadcastSwitcherType: BroadcastSwitcherType = BroadcastSwitcherType.ALL,
    val broadcastSortType: BroadcastSortType = BroadcastSortType.OLD,
    val data: MatchBroadcastDetails? = null
)
