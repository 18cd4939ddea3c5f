/*
 * Maps statistic rows and team headers for MatchStatisticsModel. A server type matches an item
 * type when the letters equal its enum name in any case, so "abc" and "ABC" land on the same
 * entry.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemType
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragment

class MatchStatisticsMapper(
    private val commonMapper: CommonMapper,
) {
    /**
     * A statistic whose type the app does not know is left out (null).
     */
    fun mapItem(type: String, homeValue: Int, awayValue: Int): MatchStatisticsItemModel? =
        MatchStatisticsItemType.entries
            .find { it.name.equals(type, ignoreCase = true) }
            ?.let { MatchStatisticsItemModel(statisticsType = it, homeValue = homeValue, awayValue = awayValue) }

    /**
     * Never fails on missing data: a null side, team or logo gives empty strings for both the name
     * and the logo.
     */
    fun mapTeam(side: MatchTeamShortDataFragment?): MatchStatisticsModel.Team =
        MatchStatisticsModel.Team(
            name = side?.team?.name.orEmpty(),
            logo = side?.team?.logo?.main.orEmpty(),
        )
}
