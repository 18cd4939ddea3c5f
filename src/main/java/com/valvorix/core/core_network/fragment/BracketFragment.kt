/*
 * Holds a parsed bracket as plain nested data with no logic; BracketFragmentAdapter fills it and
 * writes it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Play-off bracket of a season, layer by layer. A node holds a match, or a team that waits
 * for its opponent.
 */
data class BracketFragment(
    val layers: List<Layer>,
) : Fragment.Data {
    data class Layer(
        val round: Round?,
        val nodes: List<Node>,
    )

    data class Round(
        val id: String,
        val name: String,
    )

    data class Node(
        val value: Value?,
    )

    /**
     * The adapter sets bracketMatchFragment only when __typename is statMatch and pairTeamFragment
     * only when it is statTeam; any other type leaves both null.
     */
    data class Value(
        val __typename: String,
        val bracketMatchFragment: BracketMatchFragment?,
        val pairTeamFragment: PairTeamFragment?,
    )
}
