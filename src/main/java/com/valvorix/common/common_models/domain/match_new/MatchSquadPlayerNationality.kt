/*
 * Pairs a country name with a flag string for one nationality.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchSquadPlayerNationality(
    val countryName: String,
    val countryFlag: String
)
