/*
 * Describes a substituted player: id, two PlayerName values and a jersey number string.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.line_up.PlayerName

data class MatchSquadPlayerSubstitutionsModel(
    val id: String,
    val nameFromStat: PlayerName,
    val nameFromTag: PlayerName,
    val jerseyNumber: String,
)
