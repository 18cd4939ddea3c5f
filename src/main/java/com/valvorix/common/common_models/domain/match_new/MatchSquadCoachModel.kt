package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.line_up.PlayerName

/**
 * A team's coach in a match squad; like a player, the coach has a name from statistics and one
 * from the tag.
 */
data class MatchSquadCoachModel(
    val id: String,
    val tagId: String,
    val image: String,
    val nameFromStat: PlayerName,
    val nameFromTag: PlayerName,
    val nationalities: List<MatchSquadPlayerNationality>,
)
