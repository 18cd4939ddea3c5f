/*
 * Keeps a CommonMapper and a MatchHelperMapper as private constructor values.
 */
package com.valvorix.core.core_network.mapper

class MatchTeamLastMatchesMapper(
    private val commonMapper: CommonMapper,
    private val matchHelperMapper: MatchHelperMapper,
)
