/*
 * Models a tournament season fragment: its two names, the parent tournament known only by id, and
 * a required list of stages with id and name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A tournament season split into its stages.
 */
data class TournamentStagesFragment(
    val id: String,
    val name: String,
    val shortName: String,
    val tournament: Tournament,
    val stages: List<Stage>,
) : Fragment.Data {
    data class Tournament(
        val id: String,
    )

    data class Stage(
        val id: String,
        val name: String,
    )
}
