/*
 * A team with its logo and a score, used for each side of a recent match.
 */
package com.valvorix.common.common_models.domain.match_new

data class LastFiveTeamModel(
    val id: String,
    val name: String,
    val logo: String,
    val score: Int,
)
