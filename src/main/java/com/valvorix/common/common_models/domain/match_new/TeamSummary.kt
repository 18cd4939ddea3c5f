/*
 * A team line in a head-to-head record.
 */
package com.valvorix.common.common_models.domain.match_new

/**
 * score means wins in the summary and goals within a single meeting.
 */
data class TeamSummary(
    val name: String,
    val shortName: String,
    val logo: String,
    val score: Int,
)
