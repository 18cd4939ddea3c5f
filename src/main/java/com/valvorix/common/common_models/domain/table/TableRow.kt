package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.match_new.MatchTableDetails

/**
 * One stage of a tournament's standings: a single table, one table per group, or the rounds of a
 * playoff. The draft team sets hold the ids of the teams marked as leaving or coming into the stage.
 */
data class TableRow(
    val id: String,
    val name: String,
    val stageType: TableStageType,
    val tables: List<TableRowInfo>? = null,
    val groups: List<TableRowInfo>? = null,
    val homeDraftTeams: Set<String>? = null,
    val awayDraftTeams: Set<String>? = null,
    val playoffDuels: List<MatchTableDetails.Round>? = null,
)
