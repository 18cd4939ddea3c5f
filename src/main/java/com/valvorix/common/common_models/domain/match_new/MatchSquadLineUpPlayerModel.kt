/*
 * Holds one player's squad entry: identity, two PlayerName variants, nationalities, and optional
 * per-match data such as events, substitutions, stat groups and coordinates.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchScore
import com.valvorix.common.common_models.domain.match.PlayersPosition

/**
 * Most optional fields default to null, but playersPosition is nullable without a default, so
 * every constructor call must pass it, even as null.
 */
data class MatchSquadLineUpPlayerModel(
    val id: String,
    val tagId: String,
    val image: String,
    val nameFromStat: PlayerName,
    val nameFromTag: PlayerName,
    val nationalities: List<MatchSquadPlayerNationality>,
    val playerEvents: List<MatchPlayerEventModel>? = null,
    val playerNumber: String? = null,
    val playersPosition: PlayersPosition?,
    val isStartingLineUp: Boolean? = null,
    val substitutionPlayerOut: List<MatchSquadPlayerSubstitutionsModel>? = null,
    val matchStats: List<MatchSquadPlayerStatGroupModel>? = null,
    val playerCoordinates: MatchScore? = null,
    val dateOfBirth: String,
    val startingInPrevMatch: Boolean? = null,
    val isInjured: Boolean? = null,
)
