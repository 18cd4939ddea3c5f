/*
 * Turns a GetMatchTableTabDataQuery stat match into the table tab. It takes the tournament and
 * round names, the two team ids, and one row for each entry of the round's total standings.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.models.match.MatchTableTabResponse

class MatchTableTabDataMapper(
    private val matchTableMapper: MatchTableMapper,
    private val playoffBracketsMapper: PlayoffBracketsMapper,
) {
    /**
     * Rows keep the server's order of the total standings.
     */
    fun map(statMatch: GetMatchTableTabDataQuery.StatMatch): MatchTableTabResponse {
        // round and season are read without null checks, so the query types hold them as non-null;
        // the round gives both its name and its standings.
        val round = statMatch.round.roundFragment
        // homeTeamId and awayTeamId are null when the side or its team is missing.
        return MatchTableTabResponse(
            tournamentName = statMatch.season.tournament.name,
            roundName = round.name,
            homeTeamId = statMatch.home?.team?.id,
            awayTeamId = statMatch.away?.team?.id,
            rows = round.teamStanding?.total.orEmpty().map { total ->
                val line = total.tableLineFragment
                // Only the logo falls back, to an empty string when picture is null; the rank and
                // every count are copied unchanged.
                MatchTableTabResponse.Row(
                    rank = line.rank,
                    teamId = line.team.id,
                    teamName = line.team.name,
                    teamLogo = line.team.picture?.main.orEmpty(),
                    played = line.played,
                    win = line.win,
                    draw = line.draw,
                    loss = line.loss,
                    goalsFor = line.goalsFor,
                    goalsAgainst = line.goalsAgainst,
                    points = line.points,
                )
            },
        )
    }
}
