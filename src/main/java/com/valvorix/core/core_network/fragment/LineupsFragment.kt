/*
 * Plain holders that LineupsFragmentAdapter fills from the line-up JSON and writes back, with one
 * nested class per nested JSON object. Each nullable property is null when its key is absent or
 * null. The non-null ones (groups, items, the player of a starting player, the inner score, the
 * event player's name, and the item name and value) must be present, or parsing fails.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Line-up of one team: every squad entry, and the starting players with their positions.
 */
data class LineupsFragment(
    val entries: List<LineupEntryHolder>?,
    val startingPlayers: List<LineupPlayerHolder>?,
) : Fragment.Data {
    data class LineupPlayerHolder(
        val player: PlayerFragment,
        val position: String?,
    )

    /**
     * One squad entry. groups is its only non-null property, so the adapter cannot build an entry
     * whose JSON lacks a groups key.
     */
    data class LineupEntryHolder(
        val name: String?,
        val positionCode: String?,
        val isStarting: Boolean?,
        val isSubstitute: Boolean?,
        val playerRef: PlayerRef?,
        val score: LineupScoreHolder?,
        val events: List<LineupEventHolder>?,
        val groups: List<LineupGroupHolder>,
    )

    data class PlayerRef(
        val player: PlayerFragment?,
    )

    data class LineupScoreHolder(
        val score: Score,
    )

    data class Score(
        val first: Double?,
        val second: Double?,
    )

    data class LineupEventHolder(
        val player: EventPlayer?,
    )

    /**
     * name is required, while the three name parts and the details reference may each be missing.
     */
    data class EventPlayer(
        val name: String,
        val firstName: String?,
        val secondName: String?,
        val lastName: String?,
        val playerRef: EventPlayerRef?,
    )

    data class EventPlayerRef(
        val details: PlayerDetailsFragment?,
    )

    data class LineupGroupHolder(
        val nameHolder: NameHolder?,
        val items: List<LineupItemHolder>,
    )

    data class NameHolder(
        val text: String?,
    )

    data class LineupItemHolder(
        val name: String,
        val value: String,
    )
}
