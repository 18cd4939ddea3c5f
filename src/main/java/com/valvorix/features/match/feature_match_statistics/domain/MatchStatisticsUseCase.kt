/*
 * A contract for loading one match's statistics tab data, by its id, as an OperationResult.
 */
package com.valvorix.features.match.feature_match_statistics.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchData

interface MatchStatisticsUseCase {
    suspend fun execute(matchId: String): OperationResult<MatchData>
}
