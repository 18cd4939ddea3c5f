/*
 * Combines KeyStatisticsMapper, CommonMapper and PlayerPositionsMapper as dependencies and
 * declares no members.
 */
package com.valvorix.core.core_network.mapper

class KeyStatisticsPlayersMapper(
    private val keyStatisticsMapper: KeyStatisticsMapper,
    private val commonMapper: CommonMapper,
    private val playerPositionsMapper: PlayerPositionsMapper,
)
