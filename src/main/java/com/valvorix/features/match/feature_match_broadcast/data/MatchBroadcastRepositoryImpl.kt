/*
 * Loads a match's broadcast by running the network source's call inside ResultHandler.handle,
 * which yields the OperationResult the domain repository promises.
 */
package com.valvorix.features.match.feature_match_broadcast.data

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.features.match.feature_match_broadcast.domain.MatchBroadcastRepository

class MatchBroadcastRepositoryImpl(
    private val matchNetworkSource: MatchNetworkSource,
    private val resultHandler: ResultHandler,
) : MatchBroadcastRepository {
    override suspend fun loadMatchBroadcast(matchId: String) =
        resultHandler.handle { matchNetworkSource.loadMatchBroadcastData(matchId) }
}
