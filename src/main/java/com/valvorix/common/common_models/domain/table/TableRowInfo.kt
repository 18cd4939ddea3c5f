package com.valvorix.common.common_models.domain.table

/**
 * One table of a stage (or of a group of it), its teams in standing order.
 */
data class TableRowInfo(
    val id: String,
    val name: String,
    val teams: List<TableTeamData>,
)
