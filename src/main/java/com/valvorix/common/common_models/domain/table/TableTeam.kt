package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.Sport

/**
 * A team of a table, as its tag page is opened.
 */
data class TableTeam(
    val id: String,
    val name: String,
    val logo: String,
    val sport: Sport,
)
