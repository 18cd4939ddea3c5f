/*
 * Wraps a CountryMapper as its only dependency and declares no members.
 */
package com.valvorix.core.core_network.mapper

class CountryInfoMapper(
    private val countryMapper: CountryMapper,
)
