/*
 * About-the-match data: the match state, when it starts, where it is played and who officiates it.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

/**
 * "About the match" data: state, start time in milliseconds (null when unknown), the stadium and
 * the referees.
 */
data class MatchInfo(
    val state: MatchState,
    val startTime: Long?,
    val stadium: MatchStadiumShortModel?,
    val referees: List<Referee>,
) {
    /**
     * One match official; type gives the role, with UNKNOWN for any unrecognised one.
     */
    data class Referee(
        val id: String,
        val name: String,
        val photo: String,
        val type: MatchRefereeType,
    )
}
