/*
 * Data source for the table tab. getMatchTableTabData needs a season id as well as the match id,
 * and getMatchSeasonId can supply that id from the match id; both return OperationResult.
 */
package com.valvorix.features.match.feature_match_table.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchTableData

interface MatchTableTabRepository {
    suspend fun getMatchSeasonId(matchId: String): OperationResult<String>

    suspend fun getMatchTableTabData(matchId: String, seasonId: String): OperationResult<MatchTableData>
}
