/*
 * Implemented by MatchesRepositoryImpl, which MatchCenterModule builds from the network source,
 * result handler, settings and favourite matches store. All calls suspend and wrap their outcome
 * in OperationResult.
 */
package com.valvorix.features.matches.feature_match_center.domain.repository

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse

/**
 * The match centre's data: one day of matches by tournament, and whether the swipe hint was shown.
 */
interface MatchesRepository {
    /** selectedDate is "yyyy-MM-dd" in timeZone; MATCH_LIVE keeps live matches only. */
    suspend fun loadTournamentsWithMatches(
        selectedDate: String,
        timeZone: String,
        matchState: MatchState,
    ): OperationResult<MatchCenterResponse>

    /**
     * Written only by SaveShownSwipeMenuPropertyInteractor, which always passes true.
     */
    suspend fun setShownSwipeMenuFlag(shown: Boolean): OperationResult<Unit>

    /**
     * Read by CheckShouldShowSwipeMenuInteractor, which inverts the value to decide whether to
     * show the hint.
     */
    suspend fun getShownSwipeMenuFlag(): OperationResult<Boolean>
}
