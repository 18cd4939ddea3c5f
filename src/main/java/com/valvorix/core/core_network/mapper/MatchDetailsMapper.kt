/*
 * Gathers nine mappers through its constructor and declares no members. Some parameter names
 * differ from their types, e.g. matchEventsMapper holds a CoreNetworkMapper, so go by the type.
 */
package com.valvorix.core.core_network.mapper

class MatchDetailsMapper(
    private val penaltyShootoutMapper: PenaltyShootoutMapper,
    private val matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
    private val matchEventsMapper: CoreNetworkMapper,
    private val matchStatisticsNewMapper: MatchStatisticsMapper,
    private val matchTeamsInfoMapper: MatchTeamsInfoMapper,
    private val aboutMatchWidgetDataMapper: AboutMatchWidgetDataMapper,
    private val matchHelperMapper: MatchHelperMapper,
    private val matchTableMapper: MatchTableMapper,
    private val matchSquadDataMapper: MatchDataMapper,
)
