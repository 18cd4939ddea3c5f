/*
 * Lists a player's line in a formation as the schema defines it. UNKNOWN__ exists only on the
 * client and is absent from the schema list.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Line of a player in a formation.
 */
enum class PositionLineup(val rawValue: String) {
    GOALKEEPER("GOALKEEPER"),

    DEFENDER("DEFENDER"),

    MIDFIELDER("MIDFIELDER"),

    FORWARD("FORWARD"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("PositionLineup",
                    listOf("GOALKEEPER", "DEFENDER", "MIDFIELDER", "FORWARD")
                )

        /**
         * Matching is exact and case-sensitive, so "goalkeeper" becomes UNKNOWN__ instead of
         * failing.
         */
        fun safeValueOf(rawValue: String): PositionLineup = entries.find { it.rawValue == rawValue } ?: PositionLineup.UNKNOWN__

    }
}
