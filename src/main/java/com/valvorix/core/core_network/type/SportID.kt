/*
 * Lists the sports the schema knows. UNKNOWN__ exists only on the client and is absent from the
 * schema list.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Sport of a tag or a match.
 */
enum class SportID(val rawValue: String) {
    FOOTBALL("FOOTBALL"),

    HOCKEY("HOCKEY"),

    BASKETBALL("BASKETBALL"),

    TENNIS("TENNIS"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("SportID",
                    listOf("FOOTBALL", "HOCKEY", "BASKETBALL", "TENNIS")
                )

        /**
         * Unlisted or differently cased values, such as "football", fall back to UNKNOWN__ rather
         * than throwing.
         */
        fun safeValueOf(rawValue: String): SportID = entries.find { it.rawValue == rawValue } ?: SportID.UNKNOWN__

    }
}
