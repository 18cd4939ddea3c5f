/*
 * Lists the two transfer windows the schema knows. Any other value from the server parses as
 * UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Transfer window of a season.
 */
enum class StatWindowTransfers(val rawValue: String) {
    SUMMER("SUMMER"),

    WINTER("WINTER"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("statWindowTransfers",
                    listOf("SUMMER", "WINTER")
                )

        /**
         * Compares rawValue exactly, so "summer" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): StatWindowTransfers = entries.find { it.rawValue == rawValue } ?: StatWindowTransfers.UNKNOWN__

    }
}
