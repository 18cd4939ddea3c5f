/*
 * Lists the content languages the schema allows, with UNKNOWN__ catching any other value the
 * server sends.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Content language of tags and tournament tabs.
 */
enum class Language(val rawValue: String) {
    EN("EN"),

    ES("ES"),

    FR("FR"),

    DE("DE"),

    IT("IT"),

    PT("PT"),

    RU("RU"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("Language",
                    listOf("EN", "ES", "FR", "DE", "IT", "PT", "RU")
                )

        /**
         * The lookup is exact and case-sensitive, so "en" or an unlisted code yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Language = entries.find { it.rawValue == rawValue } ?: Language.UNKNOWN__

    }
}
