/*
 * Two suspend lookups: a match's season id, and the main-tab data, which needs that season id as
 * well as the match id.
 */
package com.valvorix.features.match.feature_match_home.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchDetails2

interface MatchHomeTabDataRepository {
    suspend fun getMatchSeasonId(matchId: String): OperationResult<String>

    suspend fun getMatchHomeTabData(matchId: String, seasonId: String): OperationResult<MatchDetails2>
}
