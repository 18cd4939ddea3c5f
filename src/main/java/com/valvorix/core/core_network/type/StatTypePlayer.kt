/*
 * Marks each squad member as player or coach. Any other role parses as UNKNOWN__ rather than
 * failing.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Role of a person in a squad.
 */
enum class StatTypePlayer(val rawValue: String) {
    PLAYER("PLAYER"),

    COACH("COACH"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("statTypePlayer",
                    listOf("PLAYER", "COACH")
                )

        /**
         * Compares rawValue exactly, so "coach" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): StatTypePlayer = entries.find { it.rawValue == rawValue } ?: StatTypePlayer.UNKNOWN__

    }
}
