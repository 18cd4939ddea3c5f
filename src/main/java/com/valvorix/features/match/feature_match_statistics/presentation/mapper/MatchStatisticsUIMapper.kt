package com.valvorix.features.match.feature_match_statistics.presentation.mapper

import com.valvorix.common.common_ui.presentation.extensions.domain.addItems
import com.valvorix.common.common_ui.presentation.extensions.domain.selectTeamItems
import com.valvorix.common.common_ui.presentation.mapper.match.LastFiveMatchesMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetGroup
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsUiState
import com.valvorix.features.match.feature_match_statistics.presentation.state.RenderItems

internal class MatchStatisticsUIMapper(
    private val meetingsHistoryUIMapper: MeetingsHistoryUIMapper,
    private val matchStatisticsWidgetUIMapper: MatchStatisticsMapper,
    private val matchTeamsLastMatchesUIMapper: LastFiveMatchesMapper,
) {
    /**
     * Groups are appended in a fixed order: match statistics, meetings history, then last five
     * matches. While data is null, each mapper receives null fields.
     */
    fun buildState(state: MatchStatisticsUiState): RenderItems {
        val items = mutableListOf<MatchWidgetGroup>()

        items.addItems(
            matchStatisticsWidgetUIMapper.mapMatchStatistics(
                matchStatisticsItem = state.data?.matchStatistics,
                isWidget = true,
            )
        )
        items.addItems(
            meetingsHistoryUIMapper.createMeetingsHistoryItems(
                meetingsHistory = state.data?.meetingsHistory,
                isWidget = false,
            )
        )
        items.addItems(
            matchTeamsLastMatchesUIMapper.mapLastFive(
                data = state.data?.lastMatches,
                lastFiveSelectedTeamId = state.lastFiveSelectedTeamId,
            )
        )

        // Selection is applied only when there are widget groups to select from
        val preparedItems = state.adsBannerModel?.takeIf { items.isNotEmpty() }?.let {
            items.selectTeamItems(selectedTeamId = it.teamId)
        } ?: items.flatMap { it.items }
        // toMutableList copies, so later edits to the render list leave the local groups
        // untouched.
        return RenderItems(items = preparedItems.toMutableList())
    }
}
