/*
 * Gets a match's season id and its home tab data from two network sources, running each call
 * inside resultHandler.handle so the outcome comes back as an OperationResult. The tab response is
 * then converted to MatchDetails2, with the events block built from the same response's team
 * statistics.
 */
package com.valvorix.features.match.feature_match_home.data

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchDetails2
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.common.common_models.domain.match_new.MatchInfo
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.match.MatchHomeTabResponse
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
     * Wrapped in the handler so the interactor can chain on the result before asking for the tab
     * data.
     */
    override suspend fun getMatchSeasonId(matchId: String): OperationResult<String> =
        resultHandler.handle {
            matchSeasonNetworkSource.getMatchSeasonId(matchId = matchId)
        }

    /**
     * The feature knows no tournament of the match, so the page of the match is asked for without
     * one.
     */
    override suspend fun getMatchHomeTabData(matchId: String, seasonId: String): OperationResult<MatchDetails2> =
        resultHandler.handle {
            // The season comes from getMatchSeasonId through the interactor, and the conversion
            // runs inside handle, so its output is the success value.
            networkSource.loadMatchHomeTabData(
                matchId = matchId,
                tournamentId = "",
                season = seasonId
            ).toMatchDetails()
        }.onFailure { }

    // The timeline is left out when it has no events, and live events read newest first.
    private fun MatchHomeTabResponse.toMatchDetails() = MatchDetails2(
        matchId = matchId,
        matchState = matchState,
        events = events.takeIf { it.isNotEmpty() }?.let {
            // Team names and logos come from the statistics block. The short-name fields reuse the
            // full names. isMatchProcess is true only for MATCH_LIVE, so a finished match with
            // events gets false.
            MatchEventsData(
                homeTeamName = statistics.homeTeam.name,
                awayTeamName = statistics.awayTeam.name,
                homeTeamShortName = statistics.homeTeam.name,
                awayTeamShortName = statistics.awayTeam.name,
                homeTeamLogo = statistics.homeTeam.logo,
                awayTeamLogo = statistics.awayTeam.logo,
                isMatchProcess = matchState == MatchState.MATCH_LIVE,
                matchEvents = it,
            )
        },
        statistics = statistics,
        aboutMatch = MatchInfo(state = matchState, startTime = startTime, stadium = null, referees = emptyList()),
    )
}
