/*
 * Tells whether a tag search's ids are plain ids or human-readable url parts. Any other value
 * parses as UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * How the ids of a tag search are given.
 */
enum class TagIdType(val rawValue: String) {
    ID("ID"),

    HRU("HRU"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("TagIdType",
                    listOf("ID", "HRU")
                )

        /**
         * Compares rawValue exactly, so "hru" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): TagIdType = entries.find { it.rawValue == rawValue } ?: TagIdType.UNKNOWN__

    }
}
