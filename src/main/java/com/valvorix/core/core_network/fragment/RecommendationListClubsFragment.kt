/*
 * Holds an optional list of clubs, each known only by its id.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class RecommendationListClubsFragment(
    val clubs: List<Club>?,
) : Fragment.Data {
    data class Club(
        val id: String,
    )
}
