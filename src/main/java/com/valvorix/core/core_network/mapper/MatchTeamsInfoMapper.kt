/*
 * Keeps a TeamMapper and a CommonMapper as private constructor values.
 */
package com.valvorix.core.core_network.mapper

class MatchTeamsInfoMapper(
    private val teamMapper: TeamMapper,
    private val commonMapper: CommonMapper,
)
