/*
 * Loads the standings tab for a match in two dependent steps. It first resolves the match's season
 * id, then requests the table for that match and season. flatMapSuspend chains the two calls and
 * passes the season id from the first result into the second request.
 */
package com.valvorix.features.match.feature_match_table.data

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchTableData
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.features.match.feature_match_table.domain.MatchTableTabInteractor
import com.valvorix.features.match.feature_match_table.domain.MatchTableTabRepository

class GetMatchTableTabDataInteractorImpl(private val repository: MatchTableTabRepository) : MatchTableTabInteractor {
    override suspend fun execute(matchId: String): OperationResult<MatchTableData> =
        repository.getMatchSeasonId(matchId = matchId).flatMapSuspend { seasonId ->
            repository.getMatchTableTabData(matchId = matchId, seasonId = seasonId)
        }
}
