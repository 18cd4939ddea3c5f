/*
 * Keeps a TagStatisticsTournamentMapper and a CommonMapper as private constructor values.
 */
package com.valvorix.core.core_network.mapper

class TournamentStatisticsMapper(
    private val tagStatisticsTournamentMapper: TagStatisticsTournamentMapper,
    private val commonMapper: CommonMapper,
)
