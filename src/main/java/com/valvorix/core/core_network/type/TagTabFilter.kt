/*
 * Lists the tabs of a tag page a filter can keep. A tab missing from the schema list parses as
 * UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Tab of a tag page a filter keeps.
 */
enum class TagTabFilter(val rawValue: String) {
    MAIN("MAIN"),

    NEWS("NEWS"),

    MATCHES("MATCHES"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("TagTabFilter",
                    listOf("MAIN", "NEWS", "MATCHES")
                )

        /**
         * Compares rawValue exactly, so "news" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): TagTabFilter = entries.find { it.rawValue == rawValue } ?: TagTabFilter.UNKNOWN__

    }
}
