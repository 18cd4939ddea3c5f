/*
 * Enum of the schema's period-score stat types; safeValueOf matches rawValue exactly and
 * case-sensitively, so any other string, such as "overtime", yields UNKNOWN__, which the EnumType
 * list leaves out.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatTypePeriodScore(val rawValue: String) {
    OVERTIME("OVERTIME"),

    PENALTIES("PENALTIES"),

    REGULAR_PERIOD("REGULAR_PERIOD"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("statTypePeriodScore",
                    listOf("OVERTIME", "PENALTIES", "REGULAR_PERIOD")
                )

        fun safeValueOf(rawValue: String): StatTypePeriodScore = entries.find { it.rawValue == rawValue } ?: StatTypePeriodScore.UNKNOWN__

    }
}
