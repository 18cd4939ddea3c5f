/*
 * Declares the suspend loaders behind the match screen: one for the match header and one per tab.
 * Every loader takes the match id. The home and table tabs also take a tournament id and season,
 * and the squad tab takes only the season.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.match_new.MatchBroadcastDetails
import com.valvorix.common.common_models.domain.match_new.MatchDetails
import com.valvorix.common.common_models.domain.match_new.MatchStateModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.core.core_network.models.match.MatchHomeTabResponse
import com.valvorix.core.core_network.models.match.MatchTableTabResponse

/**
 * Data of the match screen, one call per tab. Each call throws when the server has no data for the
 * match.
 */
interface MatchNetworkSource {
    suspend fun loadMatchHeader(matchId: String): MatchDetails

    /**
     * Takes the same tournament id and season arguments as loadMatchTableTabData.
     */
    suspend fun loadMatchHomeTabData(matchId: String, tournamentId: String, season: String): MatchHomeTabResponse

    suspend fun loadMatchStatisticsTabData(matchId: String): MatchStatisticsModel

    suspend fun loadMatchTableTabData(matchId: String, tournamentId: String, season: String): MatchTableTabResponse

    suspend fun loadMatchSquadTabData(matchId: String, season: String): MatchStateModel

    suspend fun loadMatchBroadcastData(matchId: String): MatchBroadcastDetails
}
