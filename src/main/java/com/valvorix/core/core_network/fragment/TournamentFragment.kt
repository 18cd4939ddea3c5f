/*
 * Models a tournament tag fragment with small nested types for its title, logo, typed sub-objects
 * and tab kinds. logo, tabs and statObject may be null, while the rest are required.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A tournament tag: its url part (hru), title, logo and the tabs its page has.
 */
data class TournamentFragment(
    val id: String,
    val hru: String,
    val title: Title,
    val logo: Logo?,
    val tabs: List<Tab>?,
    val statObject: StatObject?,
    val extra: Extra,
) : Fragment.Data {
    data class Title(
        val defaultValue: String,
    )

    data class Logo(
        val url: String,
    )

    data class StatObject(
        val __typename: String,
    )

    data class Extra(
        val __typename: String,
    )

    enum class Tab(val rawValue: String) {
        MAIN("MAIN"),

        NEWS("NEWS"),

        TABLE("TABLE"),

        FIXTURES("FIXTURES"),

        UNKNOWN__("UNKNOWN__"),
        ;

        companion object {
            /**
             * Matches rawValue exactly, so case matters; any other string, e.g. "main" or "STATS",
             * gives UNKNOWN__ rather than an exception as valueOf would throw.
             */
            fun safeValueOf(rawValue: String): Tab = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
