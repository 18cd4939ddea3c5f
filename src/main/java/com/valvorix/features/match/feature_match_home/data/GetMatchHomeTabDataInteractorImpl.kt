/*
 * Loads the match home tab in two requests chained by flatMapSuspend: the repository first returns
 * the match's season id, and that id is passed, together with the same matchId, into the request
 * for the tab data, whose result is returned as the operation's outcome.
 */
package com.valvorix.features.match.feature_match_home.data

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchDetails2
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.features.match.feature_match_home.domain.GetMatchHomeTabDataInteractor
import com.valvorix.features.match.feature_match_home.domain.MatchHomeTabDataRepository

class GetMatchHomeTabDataInteractorImpl(
    private val repository: MatchHomeTabDataRepository
) : GetMatchHomeTabDataInteractor {
    override suspend fun execute(matchId: String): OperationResult<MatchDetails2> =
        repository.getMatchSeasonId(matchId).flatMapSuspend {
            repository.getMatchHomeTabData(
                matchId = matchId,
                seasonId = it
            )
        }
}
