package com.valvorix.common.common_models.domain.match_new

/**
 * Shootout rounds in order; each pair holds the home then the away kick, null when that side did
 * not kick in the round.
 */
data class MatchPenaltyShootout(
    val homeTeamName: String,
    val homeTeamLogo: String,
    val awayTeamName: String,
    val awayTeamLogo: String,
    val attempts: List<Pair<PenaltyAttempt?, PenaltyAttempt?>>,
)
