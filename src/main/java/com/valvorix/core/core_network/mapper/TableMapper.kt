/*
 * Keeps a MatchHelperMapper and a PlayoffBracketsMapper as private constructor values.
 */
package com.valvorix.core.core_network.mapper

class TableMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val playoffBracketsMapper: PlayoffBracketsMapper,
)
