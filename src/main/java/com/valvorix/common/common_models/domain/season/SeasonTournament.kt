/*
 * A tournament within a season; SeasonData maps each season to a list of these.
 */
package com.valvorix.common.common_models.domain.season

data class SeasonTournament(
    val id: String,
    val name: String,
)
