/*
 * A contract for loading the tabs of one match, by its id, as an OperationResult.
 */
package com.valvorix.features.match.feature_match_main.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchTab

interface GetMatchTabsInteractor {
    suspend fun execute(matchId: String): OperationResult<List<MatchTab>>
}
