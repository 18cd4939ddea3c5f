/*
 * Declares no members; it is built from a DateFormat2, a MatchHelperMapper and a CommonMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_utils.date.DateFormat2

class AboutMatchWidgetDataMapper(
    private val dateFormat: DateFormat2,
    private val matchHelperMapper: MatchHelperMapper,
    private val commonMapper: CommonMapper,
)
