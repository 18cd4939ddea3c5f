/*
 * Takes a CommonMapper and declares nothing else; KeyStatisticsPlayersMapper depends on it.
 */
package com.valvorix.core.core_network.mapper

class KeyStatisticsMapper(
    private val commonMapper: CommonMapper,
)
