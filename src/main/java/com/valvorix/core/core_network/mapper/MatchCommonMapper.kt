/*
 * Has a CommonMapper as its sole dependency and no members.
 */
package com.valvorix.core.core_network.mapper

class MatchCommonMapper(
    private val commonMapper: CommonMapper,
)
