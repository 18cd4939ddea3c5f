/*
 * Maps the schema's match status strings to enum constants, each carrying its exact wire string.
 * The companion's type lists only the real values for Apollo; UNKNOWN__ exists only on the Kotlin
 * side, to absorb strings the list lacks.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class MatchStatus(val rawValue: String) {
    NOT_STARTED("NOT_STARTED"),

    LIVE("LIVE"),

    POSTPONED("POSTPONED"),

    DELAYED("DELAYED"),

    START_DELAYED("START_DELAYED"),

    CANCELED("CANCELED"),

    CANCELLED("CANCELLED"),

    ENDED("ENDED"),

    CLOSED("CLOSED"),

    ABANDONED("ABANDONED"),

    UNDEFINED("UNDEFINED"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                    "matchStatus",
                    listOf("NOT_STARTED", "LIVE", "POSTPONED", "DELAYED", "START_DELAYED", "CANCELED", "CANCELLED", "ENDED", "CLOSED", "ABANDONED", "UNDEFINED")
                )

        /**
         * Linear, case-sensitive search over entries on rawValue, so CANCELED and CANCELLED stay
         * separate constants; "LIVE" gives LIVE, "live" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): MatchStatus = entries.find { it.rawValue == rawValue } ?: MatchStatus.UNKNOWN__

    }
}
