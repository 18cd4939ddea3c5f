package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.table.TableRow

/**
 * The standings of the match's stage, with the ids of the match's two teams to mark their lines.
 */
data class MatchTableData2(
    val table: TableRow?,
    val matchTeamIds: List<String>,
)
