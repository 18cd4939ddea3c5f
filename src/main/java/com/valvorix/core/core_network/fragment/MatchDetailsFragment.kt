/*
 * Period-by-period scores of one match, built by MatchDetailsFragmentAdapter. Only id and each
 * item's three fields are required, and every wrapper above the items may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatTypePeriodScore

data class MatchDetailsFragment(
    val id: String,
    val matchPeriodScores: MatchPeriodScores?,
) : Fragment.Data {
    data class MatchPeriodScores(
        val periodScores: PeriodScores?,
    )

    data class PeriodScores(
        val items: List<Item>?,
    )

    data class Item(
        val type: StatTypePeriodScore,
        val homeScore: Int,
        val awayScore: Int,
    )
}
