package com.valvorix.common.common_models.domain.statistics

/**
 * A player's value of one statistic and his place in the ranking by it.
 */
data class PlayerRankingStat(
    val playerId: String,
    val name: String,
    val image: String,
    val teamName: String,
    val attribute: PlayerStatAttribute,
    val value: Double,
    val rank: Int,
)
