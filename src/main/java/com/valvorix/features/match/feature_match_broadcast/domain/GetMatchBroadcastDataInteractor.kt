/*
 * Domain contract for loading one match's broadcast. Because invoke is an operator, callers write
 * interactor(matchId) and get an OperationResult.
 */
package com.valvorix.features.match.feature_match_broadcast.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastDetails

interface GetMatchBroadcastDataInteractor {
    suspend operator fun invoke(param: String): OperationResult<MatchBroadcastDetails>
}
