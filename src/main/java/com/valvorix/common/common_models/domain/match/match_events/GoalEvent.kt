package com.valvorix.common.common_models.domain.match.match_events

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.TeamSide

/**
 * A goal. Full info is the name from the tag, short info the name from the statistics feed; a
 * goal without an assist has empty assist names.
 */
data class GoalEvent(
    override val id: String,
    val playerName: String,
    val minute: Int,
    val minuteAdded: Int,
    val side: TeamSide,
    val playerId: String,
    val playerTagId: String,
    val isOwnGoal: Boolean,
    val isPenalty: Boolean,
    val playerFullInfo: PlayerName,
    val playerShortInfo: PlayerName,
    val assistPlayerFullInfo: PlayerName,
    val assistPlayerShortInfo: PlayerName,
) : MatchEvent(id)
