/*
 * Hands the request to the repository unchanged and returns its result, errors included.
 */
package com.valvorix.features.match.feature_match_squad.domain

class MatchSquadInteractorImpl(
    private val repository: MatchSquadRepository,
) : MatchSquadInteractor {
    override suspend fun getMatchSquadTabData(matchId: String) = repository.loadMatchSquadTabData(matchId)
}
