package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchBettingOdds
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.match_broadcast.MatchBroadcast
import com.valvorix.common.common_models.domain.table.TableRow

/**
 * What the main tab of a match shows; a part the server does not give is null and its widget is
 * left out.
 */
data class MatchDetails2(
    val matchId: String,
    val matchState: MatchState,
    val penaltyShootout: MatchPenaltyShootout? = null,
    val events: MatchEventsData? = null,
    val broadcasts: List<MatchBroadcast>? = null,
    val statistics: MatchStatisticsModel? = null,
    val lineUp: MatchLineUpData? = null,
    val table: TableRow? = null,
    val aboutMatch: MatchInfo? = null,
    val meetings: MeetingsHistory? = null,
    val teams: MatchTeamsInfo? = null,
    val bettingOdds: List<MatchBettingOdds>? = null,
)
