package com.valvorix.common.common_models.domain.match_new

/**
 * Head-to-head record of two teams; the summary scores are their wins.
 */
data class MeetingsHistory(
    val homeTeam: TeamSummary,
    val awayTeam: TeamSummary,
    val totalMatches: Int,
    val draws: Int,
    val awayWins: Int,
    val matches: List<Match>,
) {
    /**
     * One past meeting; date is in milliseconds and each side's score is that match's goals.
     */
    data class Match(
        val id: String,
        val date: Long,
        val homeTeam: TeamSummary,
        val awayTeam: TeamSummary,
    )
}
