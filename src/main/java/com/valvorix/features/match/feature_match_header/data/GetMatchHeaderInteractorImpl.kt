/*
 * Serves the match header interactor by passing execute straight to the repository's
 * loadMatchHeader with the same id and returning its OperationResult unchanged.
 */
package com.valvorix.features.match.feature_match_header.data

import com.valvorix.features.match.feature_match_header.domain.interactor.GetMatchHeaderInteractor
import com.valvorix.features.match.feature_match_header.domain.interactor.MatchHeaderRepository

internal class GetMatchHeaderInteractorImpl(
    private val repository: MatchHeaderRepository,
) : GetMatchHeaderInteractor {
    override suspend fun execute(matchId: String) = repository.loadMatchHeader(matchId)
}
