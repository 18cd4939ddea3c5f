/*
 * A plain data model of a squad, where players and loanPlayers share the nested Player type.
 */
package com.valvorix.common.common_models.domain.team

import com.valvorix.common.common_models.domain.match.PlayersPosition

/**
 * A team's players and those it has out on loan, each with his matches and goals in one year.
 * trophies is the number of trophies the team has won.
 */
data class TeamSquad(
    val country: String,
    val trophies: Int,
    val players: List<Player>,
    val loanPlayers: List<Player>,
) {
    /**
     * position can be null, so a screen that shows this player has to handle a player with no
     * position.
     */
    data class Player(
        val id: String,
        val name: String,
        val number: Int,
        val position: PlayersPosition?,
        val nationality: String,
        val matches: Int,
        val goals: Int,
    )
}
