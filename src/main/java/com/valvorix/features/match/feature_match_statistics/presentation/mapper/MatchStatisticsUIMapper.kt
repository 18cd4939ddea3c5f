/*
 * Builds the flat list of items that the match statistics screen renders from its screen state.
 * Three injected mappers each turn one part of state.data into widget groups, which are appended
 * in a fixed order: statistics preview, meetings history, then the selected team's last matches.
 * The groups are then merged into one item list, with an ad banner placed among them when the
 * state carries a banner model.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.mapper

import com.valvorix.common.common_ui.presentation.extensions.domain.addItems
import com.valvorix.common.common_ui.presentation.extensions.domain.withBannerItem
import com.valvorix.common.common_ui.presentation.mapper.match.LastFiveMatchesMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetGroup
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState
import com.valvorix.features.match.feature_match_statistics.presentation.state.RenderItems

class MatchStatisticsUIMapper(
    private val meetingsHistoryUIMapper: MeetingsHistoryUIMapper,
    private val matchStatisticsWidgetUIMapper: MatchStatisticsMapper,
    private val matchTeamsLastMatchesUIMapper: LastFiveMatchesMapper,
) {
    /**
     * The order of the three addItems calls sets the on-screen order of the sections; when
     * state.data is null, each mapper is passed null for its part.
     */
    fun buildState(state: MatchStatisticsScreenState): RenderItems {
        val items = mutableListOf<MatchWidgetGroup>()

        items.addItems(
            matchStatisticsWidgetUIMapper.mapMatchStatistics(
                stats = state.data?.matchStatistics,
                isPreviewList = true,
            )
        )
        items.addItems(
            meetingsHistoryUIMapper.createMeetingsHistoryItems(
                meetings = state.data?.meetingsHistory,
                showBottomRoundedItem = false,
            )
        )
        items.addItems(
            matchTeamsLastMatchesUIMapper.mapLastFive(
                last = state.data?.lastMatches,
                selectedTeamId = state.lastFiveSelectedTeamId,
            )
        )

        // The banner is placed only when there are widget groups to place it among
        val preparedItems = state.adsBannerModel?.takeIf { items.isNotEmpty() }?.let {
            // Without a banner model, or with no groups at all, the groups' items are concatenated
            // in order, so groups of 2 and 3 items give 5 items and no banner.
            items.withBannerItem(adId = it.adUnitId)
        } ?: items.flatMap { it.items }
        // The merged items are copied into a new mutable list before being wrapped.
        return RenderItems(items = preparedItems.toMutableList())
    }
}
