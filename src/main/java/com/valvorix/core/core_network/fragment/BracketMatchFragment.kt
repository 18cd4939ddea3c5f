/*
 * Holds a bracket match: its id, scheduled time, status and a penalties flag, plus an optional
 * winner, home and away sides and an optional list of period scores. Each side has a non-null
 * score and an optional team, and that team is wrapped with its PairTeamFragment. The winner
 * carries only a team id.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatTypePeriodScore

data class BracketMatchFragment(
    val id: String,
    val scheduledAt: String,
    val winnerTeam: WinnerTeam?,
    val home: Home?,
    val away: Away?,
    val matchStatus: MatchStatus,
    val hadPenalties: Boolean,
    val periodScore: List<PeriodScore>?,
) : Fragment.Data {
    /**
     * The winner is a nullable Team holding just an id, not a PairTeamFragment.
     */
    data class WinnerTeam(
        val team: Team?,
    )

    data class Team(
        val id: String,
    )

    data class Home(
        val score: Int,
        val team: Team1?,
    )

    data class Team1(
        val __typename: String,
        val pairTeamFragment: PairTeamFragment,
    )

    data class Away(
        val score: Int,
        val team: Team2?,
    )

    data class Team2(
        val __typename: String,
        val pairTeamFragment: PairTeamFragment,
    )

    /**
     * Scores for a single period, tagged with its StatTypePeriodScore type.
     */
    data class PeriodScore(
        val type: StatTypePeriodScore,
        val homeScore: Int,
        val awayScore: Int,
    )
}
