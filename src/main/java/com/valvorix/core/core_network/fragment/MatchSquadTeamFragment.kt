/*
 * Plain data holders for a match squad: an optional Data branch with a start flag, home and away
 * team parts, lineups and match info, plus an optional Status. Almost every level is nullable;
 * only TeamRef.id is required.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One side of a match with its squad. status is the match status text shown before kick-off.
 */
data class MatchSquadTeamFragment(
    val data: Data?,
    val status: Status?,
) : Fragment.Data {
    data class Data(
        val isStarted: Boolean?,
        val teams: Teams?,
        val lineups: LineupsFragment?,
        val info: Info?,
    )

    data class Teams(
        val home: Home?,
        val away: Away?,
    )

    data class Home(
        val teamRef: TeamRef?,
        val teamName: Text?,
    )

    data class TeamRef(
        val id: String,
    )

    data class Away(
        val name: Text?,
    )

    data class Text(
        val text: String?,
    )

    data class Info(
        val matchInfo: MatchInfoFragment?,
    )

    data class Status(
        val text: String?,
    )
}
