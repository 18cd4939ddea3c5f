package com.valvorix.common.common_bl.sport.domain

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

interface TournamentsInteractor

interface TournamentsRepository {
    suspend fun getRecommendedTournaments(): RecommendedTournaments

    /** The countries whose tournaments the tournaments page lists. */
    suspend fun getCountries(): List<Team.Country>
}

interface StandingsInteractor
