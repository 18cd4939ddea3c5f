package com.valvorix.common.common_models.domain.match.match_events

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.TeamSide

/**
 * One kick of a penalty shootout; ordinalNumber is the kick's place in the shootout.
 */
data class PenaltyShootoutEvent(
    override val id: String,
    val side: TeamSide,
    val isSuccessful: Boolean,
    val ordinalNumber: Int,
    val playerId: String,
    val playerTagId: String,
    val playerName: String,
    val playerFullInfo: PlayerName,
    val playerShortInfo: PlayerName,
) : MatchEvent(id)
