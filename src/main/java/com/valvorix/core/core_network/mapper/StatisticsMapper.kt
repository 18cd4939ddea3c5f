/*
 * Converts player and team ranking query rows into domain ranking stats, giving exactly one output
 * per input in the same order. The attribute the caller passes is copied onto every item, so one
 * call describes one ranked attribute.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamRankingStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.core.core_network.GetPlayerRankingsQuery
import com.valvorix.core.core_network.GetTeamRankingsQuery

/**
 * Rankings keep the server's order.
 */
class StatisticsMapper {
    fun mapPlayers(rankings: List<GetPlayerRankingsQuery.PlayerRanking>, attribute: PlayerStatAttribute): List<PlayerRankingStat> =
        rankings.map {
            // A missing photo or a missing team gives an empty string; value and rank are copied
            // exactly as the server sent them.
            PlayerRankingStat(
                playerId = it.player.id,
                name = it.player.name,
                image = it.player.photo.orEmpty(),
                teamName = it.player.team?.name.orEmpty(),
                attribute = attribute,
                value = it.value,
                rank = it.rank,
            )
        }

    fun mapTeams(rankings: List<GetTeamRankingsQuery.TeamRanking>, attribute: TeamStatAttribute): List<TeamRankingStat> =
        rankings.map {
            // A missing logo becomes an empty string, and an empty rankings list gives an empty
            // result.
            TeamRankingStat(
                teamId = it.team.id,
                name = it.team.name,
                logo = it.team.logo.orEmpty(),
                attribute = attribute,
                value = it.value,
                rank = it.rank,
            )
        }
}
