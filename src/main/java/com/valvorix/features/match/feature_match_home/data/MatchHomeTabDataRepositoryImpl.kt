package com.valvorix.features.match.feature_match_home.data

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_home.domain.MatchHomeTabDataRepository

class MatchHomeTabDataRepositoryImpl(
    private val networkSource: MatchNetworkSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val matchSeasonNetworkSource: MatchSeasonNetworkSource,
    private val resultHandler: ResultHandler
) : MatchHomeTabDataRepository {
    /**
     * resultHandler wraps the network call, so the caller gets an OperationResult rather than a
     * raw value.
     */
    override suspend fun getMatchSeasonId(matchId: String): OperationResult<String> =
        resultHandler.handle {
            matchSeasonNetworkSource.getMatchSeasonId(matchId = matchId)
        }

    /**
     * The language is read from settings on every call, so a language change applies to the next
     * load.
     */
    override suspend fun getMatchHomeTabData(matchId: String, seasonId: String): OperationResult<Any> =
        resultHandler.handle {
            networkSource.getMatchHomeTabData(
                matchId = matchId,
                seasonId = seasonId,
                language = settingsLocalSource.getLanguage()
            )
        }.onFailure { }
}
