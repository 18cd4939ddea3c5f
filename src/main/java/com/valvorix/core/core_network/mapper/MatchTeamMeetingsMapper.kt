/*
 * Keeps a CommonMapper as its single private constructor value.
 */
package com.valvorix.core.core_network.mapper

class MatchTeamMeetingsMapper(
    private val commonMapper: CommonMapper,
)
