package com.valvorix.core.core_network.mapper

class TeamStandingsMapper(
    private val commonMapper: CommonMapper,
)
