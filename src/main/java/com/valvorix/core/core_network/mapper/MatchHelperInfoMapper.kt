/*
 * Keeps a MatchHelperMapper and a CommonMapper as private constructor values.
 */
package com.valvorix.core.core_network.mapper

class MatchHelperInfoMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val commonMapper: CommonMapper,
)
