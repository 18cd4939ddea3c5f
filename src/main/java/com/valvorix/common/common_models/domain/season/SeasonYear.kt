package com.valvorix.common.common_models.domain.season

/**
 * A year of a team's roster history; name is the text shown for it, such as "2023/24".
 */
data class SeasonYear(
    val id: String,
    val name: String,
)
