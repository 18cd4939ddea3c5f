/*
 * Domain contract for loading one match's details by id, built in MatchHeaderModule over the match
 * network source.
 */
package com.valvorix.features.match.feature_match_header.domain.interactor

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchDetails

interface MatchHeaderRepository {
    suspend fun loadMatchHeader(id: String): OperationResult<MatchDetails>
}
