/*
 * A plain data model in which each entry holds one week's position and points total.
 */
package com.valvorix.common.common_models.domain.team

/**
 * A team's standing in a tournament week by week.
 */
data class TeamRank(
    val entries: List<Entry>,
) {
    data class Entry(
        val week: Int,
        val position: Int,
        val points: Int,
    )
}
