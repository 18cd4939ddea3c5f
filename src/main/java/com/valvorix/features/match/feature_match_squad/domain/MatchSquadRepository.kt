/*
 * A contract for the source of a match's squad tab data, returned as an OperationResult.
 */
package com.valvorix.features.match.feature_match_squad.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchStateModel

interface MatchSquadRepository {
    suspend fun loadMatchSquadTabData(id: String): OperationResult<MatchStateModel>
}
