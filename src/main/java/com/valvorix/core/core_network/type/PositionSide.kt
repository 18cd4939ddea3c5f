/*
 * Lists a player's side in a formation. UNKNOWN__ stands in for any side the schema adds later.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Side of a player in a formation.
 */
enum class PositionSide(val rawValue: String) {
    LEFT("LEFT"),

    CENTER("CENTER"),

    RIGHT("RIGHT"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("PositionSide",
                    listOf("LEFT", "CENTER", "RIGHT")
                )

        /**
         * An exact raw match is required; anything else, including lowercase, yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PositionSide = entries.find { it.rawValue == rawValue } ?: PositionSide.UNKNOWN__

    }
}
