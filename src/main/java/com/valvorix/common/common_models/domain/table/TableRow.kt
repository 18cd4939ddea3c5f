package com.valvorix.common.common_models.domain.table

/**
 * One stage of a tournament's standings: a single table, or one table per group. The draft team
 * sets hold the ids of the teams marked as leaving or coming into the stage.
 */
data class TableRow(
    val id: String,
    val name: String,
    val stageType: TableStageType,
    val tables: List<TableRowInfo>? = null,
    val groups: List<TableRowInfo>? = null,
    val homeDraftTeams: Set<String>? = null,
    val awayDraftTeams: Set<String>? = null,
)
