/*
 * Keeps a TableMapper as its single private constructor value.
 */
package com.valvorix.core.core_network.mapper

class MatchTableMapper(
    private val tableMapper: TableMapper,
)
