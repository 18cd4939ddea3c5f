/*
 * Scorer and Assist each pair the object's GraphQL __typename with a StatPlayerFragment read from
 * the same object. Every top-level field, including both players, may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A goal; type tells an own goal ("own_goal") or a penalty ("penalty") from a plain goal.
 */
data class GoalFragment(
    val scorer: Scorer?,
    val assist: Assist?,
    val team: String?,
    val minute: Int?,
    val assistMinute: Int?,
    val type: String?,
) : Fragment.Data {
    data class Scorer(
        val __typename: String,
        val player: StatPlayerFragment,
    )

    data class Assist(
        val __typename: String,
        val player: StatPlayerFragment,
    )
}
