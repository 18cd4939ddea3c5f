/*
 * Holds one match teaser: scalar match fields plus optional away and home sides, each pairing its
 * __typename with a MatchTeamShortDataFragment read from that same JSON object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchStatus

data class MatchShortTeaserDataFragment(
    val id: String,
    val currentMinute: Int?,
    val scheduledAtStamp: Int,
    val hadPenalties: Boolean?,
    val dateOnly: Boolean?,
    val isUserSubscribed: Boolean?,
    val matchStatus: MatchStatus,
    val away: Away?,
    val home: Home?,
) : Fragment.Data {
    data class Away(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )

    data class Home(
        val __typename: String,
        val matchTeamShortDataFragment: MatchTeamShortDataFragment,
    )
}
