package com.valvorix.features.match.feature_match_squad.data

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match_new.MatchStateModel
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
    override suspend fun loadMatchSquadTabData(id: String): OperationResult<MatchStateModel> = resultHandler.handle {
        // The squad is asked for by match alone: the tab knows no season, and the network source
        // does not send one. The onFailure block is empty; the failure result is returned
        // unchanged to the caller.
        matchNewNetworkSource.loadMatchSquadTabData(matchId = id, season = "")
    }.onFailure { }
}
