/*
 * Lists the kinds of event on a match timeline. Parsing never fails on a new kind, because
 * safeValueOf maps it to UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Type of one match timeline entry; rawValue is the wire string.
 */
enum class StatEnumTypeTimeline(val rawValue: String) {
    MATCH_STARTED("MATCH_STARTED"),

    MATCH_ENDED("MATCH_ENDED"),

    BREAK_START("BREAK_START"),

    SCORE_CHANGE("SCORE_CHANGE"),

    YELLOW_CARD("YELLOW_CARD"),

    RED_CARD("RED_CARD"),

    YELLOW_RED_CARD("YELLOW_RED_CARD"),

    SUBSTITUTION("SUBSTITUTION"),

    PENALTY_SHOOTOUT("PENALTY_SHOOTOUT"),

    INJURY("INJURY"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The schema name starts with a lowercase letter and must match the server's spelling. The
         * list omits UNKNOWN__, which exists only on the client.
         */
        val type: EnumType =
            EnumType("statEnumTypeTimeline",
                    listOf("MATCH_STARTED", "MATCH_ENDED", "BREAK_START", "SCORE_CHANGE", "YELLOW_CARD", "RED_CARD", "YELLOW_RED_CARD", "SUBSTITUTION", "PENALTY_SHOOTOUT", "INJURY")
                )

        /**
         * Compares rawValue exactly, so "score_change" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): StatEnumTypeTimeline = entries.find { it.rawValue == rawValue } ?: StatEnumTypeTimeline.UNKNOWN__

    }
}
