/*
 * Lists the kinds of tag a filter can keep: team, tournament or player. Any other kind parses as
 * UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Kind of tag a filter keeps.
 */
enum class TagTypeFilter(val rawValue: String) {
    TEAM("TEAM"),

    TOURNAMENT("TOURNAMENT"),

    PLAYER("PLAYER"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("TagTypeFilter",
                    listOf("TEAM", "TOURNAMENT", "PLAYER")
                )

        /**
         * Compares rawValue exactly, so "team" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): TagTypeFilter = entries.find { it.rawValue == rawValue } ?: TagTypeFilter.UNKNOWN__

    }
}
