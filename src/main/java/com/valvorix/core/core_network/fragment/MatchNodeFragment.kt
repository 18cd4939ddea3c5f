/*
 * Holds a match node: a required id and Details with an optional integer scheduledAt, an optional
 * format, a required StatusInfo string value, and optional tournament info typed as MatchStatus.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchStatus

data class MatchNodeFragment(
    val id: String,
    val details: Details,
) : Fragment.Data {
    data class Details(
        val scheduledAt: Int?,
        val format: String?,
        val statusInfo: StatusInfo,
        val tournamentInfo: TournamentInfo?,
    )

    data class StatusInfo(
        val value: String,
    )

    data class TournamentInfo(
        val tournament: MatchStatus?,
    )
}
