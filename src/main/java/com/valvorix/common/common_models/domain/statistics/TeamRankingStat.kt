package com.valvorix.common.common_models.domain.statistics

/**
 * A team's value of one statistic and its place in the ranking by it.
 */
data class TeamRankingStat(
    val teamId: String,
    val name: String,
    val logo: String,
    val attribute: TeamStatAttribute,
    val value: Double,
    val rank: Int,
)
