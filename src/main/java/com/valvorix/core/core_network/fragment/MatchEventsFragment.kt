/*
 * Holds the decoded form of a match timeline as a nullable list of items. Each item pairs a
 * timeline kind with a Details holder whose slots carry the entry. Start, end and break entries
 * keep only a text. Card, goal, substitution and penalty entries keep the server's __typename next
 * to a nested fragment. MatchEventsFragmentAdapter fills these classes from JSON and writes them
 * back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatEnumTypeTimeline

/**
 * The timeline of a match. Each item carries its type and, in details, the entry of that type.
 */
data class MatchEventsFragment(
    val items: List<Item?>?,
) : Fragment.Data {
    data class Item(
        val timeline: StatEnumTypeTimeline?,
        val details: Details?,
    )

    /**
     * Every slot is nullable and is read on its own, so one item can have any number of its slots
     * set, none included.
     */
    data class Details(
        val start: Start?,
        val end: End?,
        val breakInfo: BreakInfo?,
        val penalty: Penalty?,
        val redCard: RedCard?,
        val goal: Goal?,
        val substitution: Substitution?,
        val yellowCard: YellowCard?,
        val yellowRed: YellowRed?,
        val injury: Injury?,
    )

    data class Start(
        val text: String?,
    )

    data class End(
        val text: String?,
    )

    data class BreakInfo(
        val text: String?,
    )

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

    data class Injury(
        val player: Player?,
        val team: String?,
        val minute: Int?,
    )

    data class Player(
        val __typename: String,
        val player: StatPlayerFragment,
    )
}
