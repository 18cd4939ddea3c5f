package com.valvorix.common.common_models.domain.table

/**
 * One line of a standings table.
 */
data class TableTeamData(
    val id: String,
    val name: String,
    val logo: String,
    val position: Int,
    val games: Int,
    val wins: Int,
    val draws: Int,
    val losses: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val points: Int,
)
