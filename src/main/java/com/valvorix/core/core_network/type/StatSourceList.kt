/*
 * Has a single known source. Any other source string from the server parses as UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Statistics source that a match id belongs to.
 */
enum class StatSourceList(val rawValue: String) {
    VALVORIX_HUB("VALVORIX_HUB"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("statSourceList",
                    listOf("VALVORIX_HUB")
                )

        /**
         * Compares rawValue exactly; anything but "VALVORIX_HUB" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): StatSourceList = entries.find { it.rawValue == rawValue } ?: StatSourceList.UNKNOWN__

    }
}
