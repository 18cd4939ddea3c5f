/*
 * Holds two odds values for the match that matchId names.
 */
package com.valvorix.common.common_models.domain.match

data class MatchBettingOdds(
    val matchId: String,
    val firstOdds: Float,
    val secondOdds: Float,
)
