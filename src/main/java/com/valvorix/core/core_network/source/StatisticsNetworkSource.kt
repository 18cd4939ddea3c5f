/*
 * Ranking calls for teams and players. The list calls take several attributes and an optional
 * limit. The single-attribute calls take one attribute and no limit, and come in a plain form and
 * a per-game form.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamRankingStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute

/**
 * Rankings of a season. currentSeasonId is the season the app shows by default; a null limit
 * leaves the length of a ranking to the server.
 */
interface StatisticsNetworkSource {
    suspend fun getTeamRankingStats(
        seasonId: String,
        limit: Int?,
        currentSeasonId: String,
        attributes: List<TeamStatAttribute>,
    ): List<TeamRankingStat>

    suspend fun getPlayersRankStats(
        seasonId: String,
        currentSeasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ): List<PlayerRankingStat>

    /**
     * Takes the same arguments as getPlayersRankStats and asks for the per-game form of the
     * ranking.
     */
    suspend fun getPlayersPerGameRankStats(
        seasonId: String,
        currentSeasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ): List<PlayerRankingStat>

    suspend fun getTeamsPerGameRankStats(
        seasonId: String,
        currentSeasonId: String,
        attribute: TeamStatAttribute,
    ): List<TeamRankingStat>

    /**
     * The player form of getTeamRankingStats: several attributes and a limit, plus the teams list
     * that the single-attribute player calls also take.
     */
    suspend fun getPlayersRankingStats(
        seasonId: String,
        limit: Int?,
        currentSeasonId: String,
        attributes: List<PlayerStatAttribute>,
        teams: List<String>,
    ): List<PlayerRankingStat>
}
