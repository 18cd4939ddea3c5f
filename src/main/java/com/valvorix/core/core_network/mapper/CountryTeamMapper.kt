/*
 * Built from a CommonMapper and a CountryMapper; it declares no members.
 */
package com.valvorix.core.core_network.mapper

class CountryTeamMapper(
    private val commonMapper: CommonMapper,
    private val countryMapper: CountryMapper,
)
