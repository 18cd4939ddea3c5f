/*
 * Keeps a LocaleMapper and a CommonMapper and declares nothing further.
 */
package com.valvorix.core.core_network.mapper

class LocaleTeamMapper(
    private val localeMapper: LocaleMapper,
    private val commonMapper: CommonMapper,
)
