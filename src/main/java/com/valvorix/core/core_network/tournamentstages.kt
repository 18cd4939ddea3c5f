/*
 * Holds a tournament's stages as nested wrappers, from StageGroup to Stage to MatchHolder to Node
 * to MatchNodeFragment. Nearly every level is nullable, so readers must skip nulls at each step.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.fragment.MatchNodeFragment

/**
 * Stages of a tournament grouped as the server returns them (groups, play-off rounds), each with
 * its matches.
 */
class tournamentstages {
    data class StageGroup(
        val stages: List<Stage?>?,
    )

    data class Stage(
        val name: String,
        val matches: List<MatchHolder?>?,
    )

    data class MatchHolder(
        val node: Node?,
    )

    data class Node(
        val matchNode: MatchNodeFragment?,
    )
}
