/*
 * Teaser data for one match, with its state, timing and both sides.
 */
package com.valvorix.common.common_models.domain.match

/**
 * A match as shown in teaser lists. timeMs is the start in milliseconds; when isOnlyDate is set
 * only its day is known. isShowNewScore marks a match decided on penalties, whose shootout score
 * is shown beside the main score. isSubscribed tells that the user gets notifications about it.
 */
data class Match(
    val id: String,
    val state: MatchState,
    val timeMs: Long,
    val isOnlyDate: Boolean,
    val liveMinute: Int,
    val isShowNewScore: Boolean,
    val winnerId: String?,
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val isSubscribed: Boolean = false,
) {
    /**
     * One side of the match; penaltyScore is its shootout score, kept apart from the score of
     * normal play.
     */
    data class MatchTeam(
        val team: Team,
        val score: Int,
        val penaltyScore: Int,
    )

    /**
     * Team identity shared with MatchModel, whose MatchTeam also wraps this type.
     */
    data class Team(
        val id: String,
        val name: String,
        val icon: String,
    )
}
