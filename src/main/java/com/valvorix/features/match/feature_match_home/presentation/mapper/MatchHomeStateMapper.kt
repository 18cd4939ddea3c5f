/*
 * Turns a MatchHomeInput into the flat list of screen items shown on a match's home tab. mapState
 * picks one of three private builders from the match state in the input's details. Each builder
 * asks the injected widget mappers for their items in a fixed order and collects them as
 * MatchWidgetGroup entries. It then either filters those groups by the input's filter ids or
 * flattens them, appends a bottom spacer 16 high and wraps the list in MatchHomeState. The
 * builders share only the injected mappers and build fresh local lists on every call, so no state
 * carries over between calls.
 */
package com.valvorix.features.match.feature_match_home.presentation.mapper

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_ui.presentation.extensions.domain.addItems
import com.valvorix.common.common_ui.presentation.extensions.domain.filterItems
import com.valvorix.common.common_ui.presentation.mapper.match.AboutMatchUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchBettingOddsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchEventMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.PenaltyShootoutMapper
import com.valvorix.common.common_ui.presentation.mapper.match.TeamsInformationUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.SpacerItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetGroup
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeInput
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeState

/**
 * Receives ten widget mappers and does no mapping of its own: it only decides which of them run,
 * in what order, and how their groups are merged into one list.
 */
class MatchHomeStateMapper(
    penaltyShootLineUIMapper: PenaltyShootoutMapper,
    meetingHistoryUIMapper: MeetingsHistoryUIMapper,
    matchEventsWidgetUIMapper: MatchEventMapper,
    matchStatisticsWidgetUIMapper: MatchStatisticsMapper,
    aboutTeamsWidgetUIMapper: TeamsInformationUIMapper,
    aboutMatchWidgetUIMapper: AboutMatchUIMapper,
    matchHomeTabTableUIMapper: MatchHomeTabTableUIMapper,
    broadcastWidgetUIMapper: BroadcastWidgetUIMapper,
    matchSquadMainUIMapper: MatchSquadUIMapper,
    matchBettingOddsUIMapper: MatchBettingOddsMapper
) {
    /**
     * Each constructor mapper is kept in a private field under a shorter name, and all three
     * builders reuse these same instances.
     */
    private val penaltyShootLineMapper = penaltyShootLineUIMapper
    private val meetingHistoryMapper = meetingHistoryUIMapper
    private val matchEventsWidgetMapper = matchEventsWidgetUIMapper
    private val matchStatisticsWidgetMapper = matchStatisticsWidgetUIMapper
    private val aboutTeamsWidgetMapper = aboutTeamsWidgetUIMapper
    private val aboutMatchWidgetMapper = aboutMatchWidgetUIMapper
    private val matchHomeTabTableMapper = matchHomeTabTableUIMapper
    private val broadcastWidgetMapper = broadcastWidgetUIMapper
    private val matchSquadMainMapper = matchSquadMainUIMapper
    private val matchBettingOddsMapper = matchBettingOddsUIMapper

    /**
     * Builds the screen for a finished match. It has no betting odds section and starts with the
     * penalty shootout, then events, broadcasts, statistics, squad, table, about match, meetings
     * history and teams info. When no filter applies, the order of these calls is the order of the
     * items on screen.
     */
    private fun createEndedItems(state: MatchHomeInput): MatchHomeState {
        // headerItems keeps the per-widget groups so a filter can pick among them; screenItems
        // receives the final flat list.
        val headerItems = ArrayList<MatchWidgetGroup>()
        val screenItems = ArrayList<ScreenItem>()
        // Shootout copy whose attempts list is never null
        val shootout = state.details?.penaltyShootout?.copy(
            attempts = state.details.penaltyShootout?.attempts?.toList() ?: emptyList()
        )
        // Only this builder passes the normalised copy; the live and upcoming builders pass the
        // shootout exactly as stored in details. If details or its shootout is null, shootout is
        // null and the mapper receives null.
        headerItems.addItems(items = penaltyShootLineMapper.buildPenaltyShootoutItems(shootout))
        // The events group is added only when the mapper returns non-null. The 16-high top spacer
        // sits inside the same MatchWidgetGroup, so spacer and widget are handled as one group
        // from here on.
        matchEventsWidgetMapper.mapMatchEvents(
            state.details?.events,
            state.selectedEventId
        )?.let { eventsItem ->
            headerItems.add(
                MatchWidgetGroup(
                    items = listOf(
                        SpacerItem(
                            id = " match_events_widget_top_space_item_id",
                            height = 16
                        ), eventsItem
                    )
                )
            )
        }
        // The broadcast mapper also receives the match state, which in this builder is always
        // MATCH_ENDED because mapState routes here only on that value.
        broadcastWidgetMapper.map(
            state.details?.broadcasts,
            state.details?.matchState
        )?.let { broadcastWidget ->
            headerItems.add(
                MatchWidgetGroup(
                    items = listOf(
                        SpacerItem(
                            id = " match_broadcast_widget_top_space_item_id",
                            height = 16
                        ), broadcastWidget
                    )
                )
            )
        }
        // Statistics are requested in their short form; the false here is the same flag passed by
        // name as isPreviewList in the live and upcoming builders.
        headerItems.addItems(
            items = matchStatisticsWidgetMapper.mapMatchStatistics(
                state.details?.statistics,
                false
            )
        )
        // Ended and live matches use the squad variant without a label, and every builder passes
        // basketOutEnabled as null.
        headerItems.addItems(
            items = matchSquadMainMapper.mapSquadItemsWithoutLabel(
                data = state.details?.lineUp,
                selectedViewType = state.viewType,
                selectedTeamId = state.selectedSquadTeamId,
                basketOutEnabled = null
            )
        )
        // The table mapper receives only the table from details, which is null when details is
        // null.
        headerItems.addItems(items = matchHomeTabTableMapper.map(state.details?.table))
        headerItems.addItems(
            items = aboutMatchWidgetMapper.mapAboutMatch(
                matchInfo = state.details?.aboutMatch
            )
        )
        // showBottomRoundedItem is true in all three builders.
        headerItems.addItems(
            items = meetingHistoryMapper.createMeetingsHistoryItems(
                meetings = state.details?.meetings,
                showBottomRoundedItem = true
            )
        )
        // The selected team id here is separate from selectedSquadTeamId, which is used only by
        // the squad mapper.
        headerItems.addItems(
            items = aboutTeamsWidgetMapper.mapTeamsInformation(
                matchTeamsInfo = state.details?.teams,
                selectedTeamId = state.selectedTeamId
            )
        )
        // Filtering runs only when a filter is set and at least one group was built. With no
        // groups the else branch flattens an empty list, so the result is the bottom spacer alone.
        // For example, groups holding 2, 1 and 4 items flatten to 7 items, and the spacer makes 8.
        if (state.filter != null && headerItems.isNotEmpty()) {
            // filter can be read without a null check here because the condition above has already
            // tested it.
            screenItems.addAll(headerItems.filterItems(state.filter.filterIds))
        } else {
            // Without a filter every group is kept, and its items keep their order inside the
            // group and across groups.
            screenItems.addAll(headerItems.flatMap { it.items })
        }
        // The bottom spacer is appended after filtering, so it is always the last item whatever
        // the filter ids are.
        return screenItems.apply {
            add(SpacerItem(id = " screen_bottom_space_item_id", height = 16))
        }.let { MatchHomeState(it) }
    }

    /**
     * Builds the screen for a live match. It follows the ended layout but starts with betting odds
     * and passes the penalty shootout without the attempts normalisation.
     */
    private fun createLiveItems(state: MatchHomeInput): MatchHomeState {
        val headerItems = ArrayList<MatchWidgetGroup>()
        val screenItems = ArrayList<ScreenItem>()
        // Betting odds come first and combine the odds from details with the titles held on the
        // input itself.
        headerItems.addItems(items = matchBettingOddsMapper.buildBettingOddsItems(state.details?.bettingOdds, state.bettingOddsTitles))
        headerItems.addItems(items = penaltyShootLineMapper.buildPenaltyShootoutItems(state.details?.penaltyShootout))
        matchEventsWidgetMapper.mapMatchEvents(
            state.details?.events,
            state.selectedEventId
        )?.let { eventsItem ->
            headerItems.add(
                MatchWidgetGroup(
                    items = listOf(
                        SpacerItem(
                            id = " match_events_widget_top_space_item_id",
                            height = 16
                        ), eventsItem
                    )
                )
            )
        }
        broadcastWidgetMapper.map(
            state.details?.broadcasts,
            state.details?.matchState
        )?.let { broadcastWidget ->
            headerItems.add(
                MatchWidgetGroup(
                    items = listOf(
                        SpacerItem(
                            id = " match_broadcast_widget_top_space_item_id",
                            height = 16
                        ), broadcastWidget
                    )
                )
            )
        }
        // Same short statistics form as the ended builder, passed here by name.
        headerItems.addItems(
            items = matchStatisticsWidgetMapper.mapMatchStatistics(
                state.details?.statistics,
                isPreviewList = false
            )
        )
        headerItems.addItems(
            items = matchSquadMainMapper.mapSquadItemsWithoutLabel(
                data = state.details?.lineUp,
                selectedViewType = state.viewType,
                selectedTeamId = state.selectedSquadTeamId,
                basketOutEnabled = null
            )
        )
        headerItems.addItems(items = matchHomeTabTableMapper.map(state.details?.table))
        headerItems.addItems(items = aboutMatchWidgetMapper.mapAboutMatch(matchInfo = state.details?.aboutMatch))
        headerItems.addItems(
            items = meetingHistoryMapper.createMeetingsHistoryItems(
                meetings = state.details?.meetings,
                showBottomRoundedItem = true
            )
        )
        headerItems.addItems(
            items = aboutTeamsWidgetMapper.mapTeamsInformation(
                matchTeamsInfo = state.details?.teams,
                selectedTeamId = state.selectedTeamId
            )
        )
        // Same filter-or-flatten rule as the ended builder, with the same result for an empty
        // group list.
        if (state.filter != null && headerItems.isNotEmpty()) {
            screenItems.addAll(headerItems.filterItems(state.filter.filterIds))
        } else {
            screenItems.addAll(headerItems.flatMap { it.items })
        }
        return screenItems.apply {
            add(SpacerItem(id = " screen_bottom_space_item_id", height = 16))
        }.let { MatchHomeState(it) }
    }


    /**
     * Builds the screen for any match that is neither ended nor live, including input whose
     * details or match state is null. It moves about match to second place, right after betting
     * odds, and is the only builder that uses mapSquadItems.
     */
    private fun createUpcomingItems(state: MatchHomeInput): MatchHomeState {

        val headerItems = ArrayList<MatchWidgetGroup>()
        val screenItems = ArrayList<ScreenItem>()

        // With null details, every mapper below receives null data, and each section appears only
        // if its mapper still returns items for it.
        headerItems.addItems(items = matchBettingOddsMapper.buildBettingOddsItems(state.details?.bettingOdds, state.bettingOddsTitles))
        headerItems.addItems(
            items = aboutMatchWidgetMapper.mapAboutMatch(
                matchInfo = state.details?.aboutMatch
            )
        )
        headerItems.addItems(items = penaltyShootLineMapper.buildPenaltyShootoutItems(state.details?.penaltyShootout))
        matchEventsWidgetMapper.mapMatchEvents(
            state.details?.events,
            state.selectedEventId
        )?.let { eventsItem ->
            headerItems.add(
                MatchWidgetGroup(
                    items = listOf(
                        SpacerItem(
                            id = " match_events_widget_top_space_item_id",
                            height = 16
                        ), eventsItem
                    )
                )
            )
        }

        broadcastWidgetMapper.map(
            state.details?.broadcasts,
            state.details?.matchState
        )?.let { broadcastWidget ->
            headerItems.add(
                MatchWidgetGroup(
                    items = listOf(
                        SpacerItem(
                            id = " match_broadcast_widget_top_space_item_id",
                            height = 16
                        ), broadcastWidget
                    )
                )
            )
        }

        headerItems.addItems(
            items = matchStatisticsWidgetMapper.mapMatchStatistics(
                state.details?.statistics,
                isPreviewList = false
            )
        )
        // Ended and live call mapSquadItemsWithoutLabel with these same arguments; only this
        // builder calls mapSquadItems.
        headerItems.addItems(
            items = matchSquadMainMapper.mapSquadItems(
                data = state.details?.lineUp,
                selectedViewType = state.viewType,
                selectedTeamId = state.selectedSquadTeamId,
                basketOutEnabled = null
            )
        )
        headerItems.addItems(items = matchHomeTabTableMapper.map(state.details?.table))
        headerItems.addItems(
            items = meetingHistoryMapper.createMeetingsHistoryItems(
                meetings = state.details?.meetings,
                showBottomRoundedItem = true
            )
        )
        headerItems.addItems(
            items = aboutTeamsWidgetMapper.mapTeamsInformation(
                matchTeamsInfo = state.details?.teams,
                selectedTeamId = state.selectedTeamId
            )
        )

        // Same filter-or-flatten rule as the other two builders.
        if (state.filter != null && headerItems.isNotEmpty()) {
            screenItems.addAll(headerItems.filterItems(state.filter.filterIds))
        } else {
            screenItems.addAll(headerItems.flatMap { it.items })
        }


        // Uses the same bottom spacer id and height as the other builders, so every result ends
        // with that item.
        return screenItems
            .apply {
                add(
                    SpacerItem(
                        id = " screen_bottom_space_item_id",
                        height = 16
                    )
                )
            }
            .let {
                MatchHomeState(
                    items = it
                )
            }
    }

    /**
     * Entry point. The when works on details?.matchState, so missing details route to the else
     * branch and not to an error.
     */
    fun mapState(state: MatchHomeInput): MatchHomeState {
        // Only MATCH_ENDED and MATCH_LIVE get their own layouts; every other value shares the
        // upcoming layout.
        return when (state.details?.matchState) {
            MatchState.MATCH_ENDED -> {
                createEndedItems(state)
            }

            MatchState.MATCH_LIVE -> {
                createLiveItems(state)
            }

            else -> {
                createUpcomingItems(state)
            }
        }
    }

}
