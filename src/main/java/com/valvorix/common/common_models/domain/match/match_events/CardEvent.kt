package com.valvorix.common.common_models.domain.match.match_events

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide

/**
 * A booking. playerFullInfo is the name from the player's tag, playerShortInfo the name from the
 * statistics feed.
 */
data class CardEvent(
    override val id: String,
    val playerName: String,
    val minute: Int,
    val type: PlayerCard,
    val side: TeamSide,
    val playerId: String,
    val playerTagId: String,
    val playerFullInfo: PlayerName,
    val playerShortInfo: PlayerName,
) : MatchEvent(id)
