/*
 * Implements the use case by returning the repository's result for the match unchanged.
 */
package com.valvorix.features.match.feature_match_statistics.domain

class MatchStatisticsInteractor(
    private val repository: MatchStatisticsRepository,
) : MatchStatisticsUseCase {
    override suspend fun execute(matchId: String) = repository.loadMatchStatisticsTabData(matchId)
}
