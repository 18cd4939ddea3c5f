/*
 * Enum of the schema's SEO page types for tags, each constant carrying the exact string sent and
 * received. The companion's type gives Apollo the 26 real values under the name "TagSeoPageType",
 * while UNKNOWN__ exists only in Kotlin to absorb strings the list lacks.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagSeoPageType(val rawValue: String) {
    MAIN("MAIN"),

    NEWS("NEWS"),

    BLOGS("BLOGS"),

    BLOGS_NEW("BLOGS_NEW"),

    TEAMS("TEAMS"),

    TABLE("TABLE"),

    FIXTURES("FIXTURES"),

    TRANSFERS("TRANSFERS"),

    RESULTS("RESULTS"),

    STATS("STATS"),

    STADIUM("STADIUM"),

    COACH("COACH"),

    RUMOURS("RUMOURS"),

    LENTA("LENTA"),

    CAREER("CAREER"),

    MATERIALS("MATERIALS"),

    USERS("USERS"),

    VIDEO("VIDEO"),

    PLAYOFF_INT_CLUB_CUP("PLAYOFF_INT_CLUB_CUP"),

    PLAYOFF_WORLD_CUP("PLAYOFF_WORLD_CUP"),

    PLAYOFF_CUP("PLAYOFF_CUP"),

    PLAYOFF_LEAGUE("PLAYOFF_LEAGUE"),

    PREDICTIONS("PREDICTIONS"),

    ABOUT("ABOUT"),

    BONUSES("BONUSES"),

    USER_REVIEWS("USER_REVIEWS"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * This list is kept by hand apart from the entries above, so a new constant needs its
         * string added here as well to keep the two in step.
         */
        val type: EnumType =
            EnumType("TagSeoPageType",
                    listOf("MAIN", "NEWS", "BLOGS", "BLOGS_NEW", "TEAMS", "TABLE", "FIXTURES", "TRANSFERS", "RESULTS", "STATS", "STADIUM", "COACH", "RUMOURS", "LENTA", "CAREER", "MATERIALS", "USERS", "VIDEO", "PLAYOFF_INT_CLUB_CUP", "PLAYOFF_WORLD_CUP", "PLAYOFF_CUP", "PLAYOFF_LEAGUE", "PREDICTIONS", "ABOUT", "BONUSES", "USER_REVIEWS")
                )

        /**
         * Compares whole rawValue strings, so BLOGS and BLOGS_NEW never collide; an unlisted or
         * differently cased string such as "blogs" yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): TagSeoPageType = entries.find { it.rawValue == rawValue } ?: TagSeoPageType.UNKNOWN__

    }
}
