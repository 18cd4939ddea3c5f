/*
 * Contract for loading a match's main-tab details by id, with success or failure wrapped in
 * OperationResult.
 */
package com.valvorix.features.match.feature_match_home.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchDetails2

interface GetMatchHomeTabDataInteractor {
    suspend fun execute(matchId: String): OperationResult<MatchDetails2>
}
