/*
 * Turns a team's season list, or a tournament's seasons, into the pickers and filters the screens
 * use. The team methods mostly group by season name with groupBy, which keeps first-seen order, so
 * per-tournament seasons that share a name collapse into one entry. mapTeamFilters reverses the
 * list before grouping, so names come oldest first, and its tournament list keeps each distinct
 * tournament once. mapTournamentSeasons keeps only rounds whose id parses as an Int, so "12"
 * becomes 12 and a non-numeric id is dropped.
 */
package com.valvorix.core.core_network.mapper

import android.util.Range
import com.valvorix.common.common_models.domain.match.TeamFilterData
import com.valvorix.common.common_models.domain.match.TournamentSeasonInfo
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.core.core_network.GetTeamSeasonsQuery
import com.valvorix.core.core_network.GetTournamentSeasonsQuery

/**
 * Seasons of teams and tournaments. The server sends a team's seasons newest first, one per
 * tournament it played; a season name such as "2025/26" can stand for several of them.
 */
class SeasonMapper {
    /**
     * The season opened first is the one with currentSeasonId, else the newest.
     */
    fun mapSeasonData(team: GetTeamSeasonsQuery.Team, currentSeasonId: String): SeasonData {
        // If currentSeasonId matches nothing, the first entry is used, which is the newest in
        // server order; an empty list leaves both season and tournament null.
        val current = team.seasons.find { it.id == currentSeasonId } ?: team.seasons.firstOrNull()
        // Names appear newest first, and each name lists its tournaments in server order, so two
        // seasons named "2025/26" give one key with two tournaments.
        return SeasonData(
            seasonsAndTournaments = team.seasons.groupBy({ it.name }, ::mapTournament),
            season = current?.name,
            tournament = current?.let(::mapTournament),
        )
    }

    /**
     * One entry per season name; its id is currentSeasonId when that season is among them.
     */
    fun mapSeasons(team: GetTeamSeasonsQuery.Team, currentSeasonId: String): List<Season> =
        team.seasons.groupBy { it.name }.map { (name, seasons) ->
            Season(id = (seasons.find { it.id == currentSeasonId } ?: seasons.first()).id, name = name)
        }

    /**
     * Keeps the first season of each year, so the name shown is that of the newest season in the
     * year; the id is the year as text, so 2025 gives "2025".
     */
    fun mapRosterYears(team: GetTeamSeasonsQuery.Team): List<SeasonYear> =
        team.seasons.distinctBy { it.year }.map { SeasonYear(id = it.year.toString(), name = it.name) }

    /**
     * android.util.Range.contains includes both ends, so a range of 2023 to 2025 keeps 2023, 2024
     * and 2025; distinct then drops tournaments that are equal by equals.
     */
    fun mapTournaments(team: GetTeamSeasonsQuery.Team, years: Range<Int>): List<SeasonTournament> =
        team.seasons.filter { years.contains(it.year) }.map(::mapTournament).distinct()

    /**
     * Seasons oldest first, one per season name, which is its id, each with the rounds of all its
     * tournaments.
     */
    fun mapTeamFilters(team: GetTeamSeasonsQuery.Team): TeamFilterData =
        TeamFilterData(
            seasons = team.seasons.reversed().groupBy { it.name }.map { (name, seasons) ->
                TeamFilterData.Season(name, seasons.flatMap { season -> season.rounds.map { TeamFilterData.Round(it.id, season.tournament.id) } })
            },
            tournaments = team.seasons.map { TeamFilterData.Tournament(it.tournament.id, it.tournament.name) }.distinct(),
        )

    /**
     * Rounds whose id is not a number are left out.
     */
    fun mapTournamentSeasons(seasons: List<GetTournamentSeasonsQuery.Season>): List<TournamentSeasonInfo> =
        seasons.map { season ->
            TournamentSeasonInfo(
                id = season.id,
                name = season.name,
                participants = season.teams.map { TournamentSeasonInfo.Participant(it.id, it.name) },
                roundGroups = season.stages.map { stage ->
                    TournamentSeasonInfo.RoundGroup(
                        id = stage.id,
                        name = stage.name,
                        rounds = stage.rounds.mapNotNull { round -> round.id.toIntOrNull()?.let { TournamentSeasonInfo.Round(it, round.name) } },
                    )
                },
            )
        }

    /**
     * Shared by mapSeasonData, mapTournaments and the grouping, so a change here alters the season
     * pickers and the tournament filters together.
     */
    private fun mapTournament(season: GetTeamSeasonsQuery.Season): SeasonTournament =
        SeasonTournament(id = season.tournament.id, name = season.tournament.name)
}
