/*
 * Builds Team and TeamSquad domain objects from team query fragments. Team type text is matched to
 * TeamType by name ignoring case, with CLUB as the fallback, while squad player positions are
 * matched by exact enum name.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.team.TeamSquad
import com.valvorix.core.core_network.GetTeamSquadQuery
import com.valvorix.core.core_network.fragment.TeamInformationWidgetFragment

/**
 * Holds no state. A missing logo or flag becomes an empty string, a missing country or an empty
 * current tournament list leaves the value null, and mapType("Club") or an empty type both give
 * CLUB.
 */
class TeamInfoMapper {
    /**
     * The team's main tournament is the first it plays now.
     */
    fun map(fragment: TeamInformationWidgetFragment): Team =
        Team(
            id = fragment.id,
            name = fragment.name,
            logo = fragment.logo.orEmpty(),
            type = mapType(fragment.type),
            country = fragment.country?.let { Team.Country(it.id, it.name, it.flag.orEmpty()) },
            tournament = fragment.currentTournaments.firstOrNull()?.let { Team.Tournament(it.id, it.name, it.logo.orEmpty()) },
            rank = fragment.rank,
        )

    /**
     * A type the app does not know counts as a club.
     */
    fun mapType(type: String): TeamType =
        TeamType.entries.find { it.name.equals(type, ignoreCase = true) } ?: TeamType.CLUB

    /**
     * The arguments are positional, so they must follow TeamSquad's parameter order: country,
     * trophies, first-team players, then loan players.
     */
    fun mapSquad(team: GetTeamSquadQuery.Team): TeamSquad =
        TeamSquad(team.country, team.trophies, team.players.map(::mapPlayer), team.loanPlayers.map(::mapPlayer))

    /**
     * A line the app does not know leaves the position null.
     */
    private fun mapPlayer(player: GetTeamSquadQuery.Player) = with(player) {
        // Unlike mapType, this match is exact and case-sensitive: a rawValue of "GOALKEEPER" maps,
        // but "goalkeeper" does not; the other fields are passed positionally.
        TeamSquad.Player(id, name, number, PlayersPosition.entries.find { it.name == position.rawValue }, nationality, matches, goals)
    }
}
