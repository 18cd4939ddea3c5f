package com.valvorix.common.common_models.domain.tournaments

import com.valvorix.common.common_models.domain.match.Tournament

/**
 * The tournaments offered before any search: the top ones, and the international ones of clubs and
 * of national teams.
 */
data class RecommendedTournaments(
    val topTournaments: List<Tournament>,
    val internationalClubTournaments: List<Tournament>,
    val internationalTeamsTournaments: List<Tournament>,
)
