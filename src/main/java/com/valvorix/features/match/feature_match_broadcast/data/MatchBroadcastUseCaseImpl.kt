/*
 * Serves the broadcast interactor by passing its one parameter, the match id, straight to the
 * repository and returning that OperationResult unchanged.
 */
package com.valvorix.features.match.feature_match_broadcast.data

import com.valvorix.features.match.feature_match_broadcast.domain.GetMatchBroadcastDataInteractor
import com.valvorix.features.match.feature_match_broadcast.domain.MatchBroadcastRepository

class MatchBroadcastUseCaseImpl(
    private val matchBroadcastRepository: MatchBroadcastRepository,
) : GetMatchBroadcastDataInteractor {
    override suspend fun invoke(param: String) = matchBroadcastRepository.loadMatchBroadcast(param)
}
