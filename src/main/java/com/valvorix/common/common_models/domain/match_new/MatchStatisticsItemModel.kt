/*
 * Holds home and away Int values for one statistics type.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchStatisticsItemModel(
    val statisticsType: MatchStatisticsItemType,
    val homeValue: Int,
    val awayValue: Int
)
