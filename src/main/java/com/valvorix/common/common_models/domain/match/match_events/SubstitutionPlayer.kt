/*
 * Identity and both name forms of one player in a substitution, used for inPlayer and outPlayer.
 */
package com.valvorix.common.common_models.domain.match.match_events

import com.valvorix.common.common_models.domain.line_up.PlayerName

data class SubstitutionPlayer(
    val playerId: String,
    val playerTagId: String,
    val playerFullInfo: PlayerName,
    val playerShortInfo: PlayerName,
)
