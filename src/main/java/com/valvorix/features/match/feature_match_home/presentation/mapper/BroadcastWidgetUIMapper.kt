/*
 * Turns a match's broadcast messages into the single broadcast widget item of the main tab,
 * leaving message formatting to MatchBroadcastUIMapper.
 */
package com.valvorix.features.match.feature_match_home.presentation.mapper

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcast
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastUIMapper
import com.valvorix.features.match.feature_match_home.presentation.ui_models.BroadcastWidgetUiModel

class BroadcastWidgetUIMapper(
    private val matchBroadcastMessageUIMapper: MatchBroadcastUIMapper,
) {
    /**
     * Null without messages, so the widget is left out. The widget shows the first
     * [MESSAGES_COUNT] messages in the order they come.
     */
    fun map(broadcasts: List<MatchBroadcast>?, matchState: MatchState?): ScreenItem? =
        broadcasts?.takeIf { it.isNotEmpty() }?.let {
            BroadcastWidgetUiModel(
                id = "match_broadcast_widget_item_id",
                isLive = matchState == MatchState.MATCH_LIVE,
                messages = matchBroadcastMessageUIMapper.mapBroadcasts(it.take(MESSAGES_COUNT)),
            )
        }

    private companion object {
        const val MESSAGES_COUNT = 3
    }
}
