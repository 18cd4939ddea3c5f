/*
 * Lists the outcomes of a shootout kick. Any outcome missing from the schema list parses as
 * UNKNOWN__ instead of failing.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Outcome of one kick of a penalty shootout; NOT_TAKEN_YET marks a kick still to come.
 */
enum class StatPenaltyShootoutStatus(val rawValue: String) {
    SCORED("SCORED"),

    MISSED("MISSED"),

    NOT_TAKEN_YET("NOT_TAKEN_YET"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("statPenaltyShootoutStatus",
                    listOf("SCORED", "MISSED", "NOT_TAKEN_YET")
                )

        /**
         * Compares rawValue exactly, so a lowercase or new status yields UNKNOWN__ rather than an
         * exception.
         */
        fun safeValueOf(rawValue: String): StatPenaltyShootoutStatus = entries.find { it.rawValue == rawValue } ?: StatPenaltyShootoutStatus.UNKNOWN__

    }
}
