/*
 * Holds a match timeline as a nullable list of nullable items, each with an optional timeline
 * value and a details object of optional event wrappers.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatEnumTypeTimeline

/**
 * Key moments of a match: goals, cards, substitutions and shootout kicks.
 */
data class TimelineEventsFragment(
    val items: List<Item?>?,
) : Fragment.Data {
    data class Item(
        val timeline: StatEnumTypeTimeline?,
        val details: Details?,
    )

    /**
     * One optional slot per event kind. The type does not limit how many slots are filled at once.
     */
    data class Details(
        val penalty: Penalty?,
        val redCard: RedCard?,
        val goal: Goal?,
        val substitution: Substitution?,
        val yellowCard: YellowCard?,
        val yellowRed: YellowRed?,
    )

    /**
     * Each wrapper pairs the __typename string with a fragment parsed from the same JSON object.
     */
    data class Penalty(
        val __typename: String,
        val fragment: PenaltyShootoutFragment,
    )

    data class RedCard(
        val __typename: String,
        val fragment: RedCardFragment,
    )

    data class Goal(
        val __typename: String,
        val fragment: GoalFragment,
    )

    data class Substitution(
        val __typename: String,
        val fragment: SubstitutionFragment,
    )

    data class YellowCard(
        val __typename: String,
        val fragment: YellowCardFragment,
    )

    data class YellowRed(
        val __typename: String,
        val fragment: YellowRedCardFragment,
    )
}
