/*
 * Declares the sport contracts that SportInteractorsImpl fulfils. MatchInteractor, ClubInteractor,
 * PlayersInteractor and TransfersInteractor have no members. TournamentsInteractor,
 * TournamentsRepository and StandingsInteractor declare suspend calls that return plain values
 * rather than OperationResult.
 */
package com.valvorix.common.common_bl.sport.domain

import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.common.common_models.domain.season.SeasonInfo
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments

/**
 * Matches, clubs, players, tournaments and their tables, as the app component shares them with the
 * sport features.
 */
interface MatchInteractor

interface ClubInteractor

interface PlayersInteractor

interface TransfersInteractor

interface TournamentsInteractor {
    /** The tournament's seasons, oldest first. */
    suspend fun getTournamentSeasons(tournamentId: String): List<SeasonInfo>

    /** The team's seasons with the tournaments it played in each, the newest season first. */
    suspend fun getTeamSeasons(teamId: String): SeasonData
}

interface TournamentsRepository {
    /**
     * Returns the RecommendedTournaments model directly; TournamentsRepositoryImpl takes it as is
     * from TournamentsNetworkSource.
     */
    suspend fun getRecommendedTournaments(): RecommendedTournaments

    /** The countries whose tournaments the tournaments page lists. */
    suspend fun getCountries(): List<Team.Country>
}

interface StandingsInteractor {
    /** The stages of the tournament's season with the name [season]. */
    suspend fun getTournamentTable(tournamentId: String, season: String): List<TableRow>
}
