package com.valvorix.common.common_models.domain.match_new

/**
 * What the table tab of a match shows: the standings of its stage, or, in a cup, the playoff
 * rounds. A part the server does not give is null.
 */
data class MatchTableData(
    val tableData: MatchTableData2? = null,
    val details: MatchTableDetails? = null,
)
