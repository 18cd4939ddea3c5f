/*
 * Loads a match's statistics tab from the network source and wraps the response in MatchData with
 * only matchStatistics filled. ResultHandler turns the call into an OperationResult, and failures
 * are logged as errors under the class-name tag.
 */
package com.valvorix.features.match.feature_match_statistics.data

import android.util.Log
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.features.match.feature_match_statistics.domain.MatchStatisticsRepository

internal class MatchStatisticsRepositoryImpl(
    private val matchNewNetworkSource: MatchNetworkSource,
    private val resultHandler: ResultHandler,
) : MatchStatisticsRepository {
    override suspend fun loadMatchStatisticsTabData(id: String): OperationResult<MatchData> {
        // The id is passed through as given, so an empty id is not rejected here. Whatever
        // onFailure yields is what the caller receives.
        return resultHandler
            .handle { MatchData(matchStatistics = matchNewNetworkSource.loadMatchStatisticsTabData(id)) }
            .onFailure { error ->
                Log.e(
                    "MatchStatisticsRepositoryImpl",
                    "loadMatchStatisticsTabData: Match stats tab load error: $error",
                )
            }
    }
}
