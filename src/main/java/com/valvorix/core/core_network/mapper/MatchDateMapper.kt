/*
 * Built from a CommonMapper and a DateFormat2; it declares no members.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_utils.date.DateFormat2

class MatchDateMapper(
    private val commonMapper: CommonMapper,
    private val dateFormat: DateFormat2,
)
