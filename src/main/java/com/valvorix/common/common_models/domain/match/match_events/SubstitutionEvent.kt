package com.valvorix.common.common_models.domain.match.match_events

import com.valvorix.common.common_models.domain.match.TeamSide

/**
 * mainPlayerName names the player who left the pitch.
 */
data class SubstitutionEvent(
    override val id: String,
    val mainPlayerName: String,
    val minute: Int,
    val side: TeamSide,
    val inPlayer: SubstitutionPlayer,
    val outPlayer: SubstitutionPlayer,
) : MatchEvent(id)
