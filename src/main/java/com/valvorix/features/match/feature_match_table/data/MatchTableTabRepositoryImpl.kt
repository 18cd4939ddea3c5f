package com.valvorix.features.match.feature_match_table.data

import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_table.domain.MatchTableTabRepository

class MatchTableTabRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val matchNetworkSource: MatchNetworkSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val matchSeasonNetworkSource: MatchSeasonNetworkSource,
) : MatchTableTabRepository {
    /**
     * The season is resolved from the match id, so callers only need the match id.
     */
    override suspend fun getMatchSeasonId(matchId: String): Result<String, GetMatchTableTabDataFailure> =
        resultHandler.handle { matchSeasonNetworkSource.getMatchSeasonId(matchId = matchId) }

    override suspend fun getMatchTableTabData(
        matchId: String,
        seasonId: String,
    ): Result<MatchTableTabData, GetMatchTableTabDataFailure> =
        resultHandler.handle {
            // The language code is read on every call, so a changed setting applies to the next
            // request.
            matchNetworkSource.getMatchTable(
                matchId = matchId,
                seasonId = seasonId,
                languageCode = settingsLocalSource.getLanguageCode()
            )
        }.onFailure {
            GetMatchTableTabDataFailure
        }
}
