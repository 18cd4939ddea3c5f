/*
 * Both sides of a match, each in short and in full form.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.team.Team

/**
 * Both teams of a match; the detailed team info is null when it could not be loaded.
 */
data class MatchTeamsInfo(
    val homeTeamInfo: TeamInfo,
    val awayTeamInfo: TeamInfo,
    val homeTeam: Team?,
    val awayTeam: Team?,
) {
    /**
     * This part is always set, so names and logos can be shown even when the full Team is null.
     */
    data class TeamInfo(
        val id: String,
        val name: String,
        val logo: String,
    )
}
