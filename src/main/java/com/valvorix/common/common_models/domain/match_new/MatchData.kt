package com.valvorix.common.common_models.domain.match_new

/**
 * What the statistics tab of a match shows; a part the server does not give is null.
 */
data class MatchData(
    val matchStatistics: MatchStatisticsModel? = null,
    val meetingsHistory: MeetingsHistory? = null,
    val lastMatches: LastFiveModel? = null,
    val teams: MatchTeamsInfo? = null,
)
