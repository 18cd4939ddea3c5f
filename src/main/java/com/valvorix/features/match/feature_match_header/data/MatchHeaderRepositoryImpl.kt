/*
 * Fetches a match header by id from the network source, with the result handler wrapping the call
 * in an OperationResult. Failures are logged.
 */
package com.valvorix.features.match.feature_match_header.data

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchDetails
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.features.match.feature_match_header.domain.interactor.MatchHeaderRepository

internal class MatchHeaderRepositoryImpl(
    private val matchNewNetworkSource: MatchNetworkSource,
    private val resultHandler: ResultHandler
) : MatchHeaderRepository {

    override suspend fun loadMatchHeader(id: String): OperationResult<MatchDetails> {
        val result = resultHandler.handle { matchNewNetworkSource.loadMatchHeader(id) }
        // Logging happens through onFailure, and whatever that call returns goes back to the
        // caller, so errors reach the domain layer instead of stopping here.
        return result.onFailure { Logger.logError(it) }
    }
}
