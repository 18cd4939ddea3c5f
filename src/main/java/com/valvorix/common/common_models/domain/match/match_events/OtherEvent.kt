package com.valvorix.common.common_models.domain.match.match_events

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.TeamSide

/**
 * A timeline event with a player that has no own type, such as an injury.
 */
data class OtherEvent(
    override val id: String,
    val playerName: String,
    val minute: Int,
    val side: TeamSide,
    val playerId: String,
    val playerFullInfo: PlayerName,
    val playerShortInfo: PlayerName,
) : MatchEvent(id)
