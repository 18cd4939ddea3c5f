/*
 * Loads the table tab data of one match by its id, wrapped in an OperationResult.
 */
package com.valvorix.features.match.feature_match_table.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchTableData

interface MatchTableTabInteractor {
    suspend fun execute(matchId: String): OperationResult<MatchTableData>
}
