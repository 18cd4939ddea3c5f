/*
 * Describes one team's squad, whose lineup and injured lists both hold MatchSquadLineUpPlayerModel
 * entries.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.TeamSide

data class MatchSquadTeamModel(
    val id: String,
    val logo: String,
    val name: String,
    val lineUp: List<MatchSquadLineUpPlayerModel>? = null,
    val injured: List<MatchSquadLineUpPlayerModel>? = null,
    val coach: MatchSquadCoachModel? = null,
    val formationName: String,
    val teamSide: TeamSide = TeamSide.HOME,
)
