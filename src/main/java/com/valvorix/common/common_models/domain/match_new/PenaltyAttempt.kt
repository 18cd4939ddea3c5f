package com.valvorix.common.common_models.domain.match_new

/**
 * One kick of a shootout; score is the kicking side's shootout score after it.
 */
data class PenaltyAttempt(
    val playerName: String,
    val playerImage: String,
    val isScored: Boolean,
    val score: Int,
)
