/*
 * Keeps a CommonMapper as its single private constructor value.
 */
package com.valvorix.core.core_network.mapper

class TagStatisticsTournamentMapper(
    private val commonMapper: CommonMapper,
)
