package com.valvorix.features.match.feature_match_squad.data

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_squad.domain.MatchSquadRepository

internal class MatchSquadRepositoryImpl(
    private val matchNewNetworkSource: MatchNetworkSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : MatchSquadRepository {

    /**
     * ResultHandler wraps the call, so a thrown network error comes back as a failed
     * OperationResult rather than propagating to the caller.
     */
    override suspend fun loadMatchSquadTabData(id: String): OperationResult<MatchSquadTabNetworkResponse> = resultHandler.handle {
        // The language code is read on every load, so a changed setting applies to the next
        // request.
        val languageCode = settingsLocalSource.getLanguageCode()
        // The onFailure block is empty; the failure result is returned unchanged to the caller.
        matchNewNetworkSource.getMatchSquad(id, languageCode)
    }.onFailure { }
}
