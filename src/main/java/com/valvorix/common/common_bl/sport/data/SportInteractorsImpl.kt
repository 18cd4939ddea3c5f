package com.valvorix.common.common_bl.sport.data

import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments

import com.valvorix.common.common_bl.sport.domain.ClubInteractor
import com.valvorix.common.common_bl.sport.domain.MatchInteractor
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor

class MatchInteractorImpl : MatchInteractor

class ClubInteractorImpl : ClubInteractor

class PlayersInteractorImpl : PlayersInteractor


class TransfersInteractorImpl : TransfersInteractor

class TournamentsInteractorImpl : TournamentsInteractor

/**
 * The API has no list of tournaments or of their countries: each read fails.
 */
class TournamentsRepositoryImpl : TournamentsRepository {
    override suspend fun getRecommendedTournaments(): RecommendedTournaments =
        throw EmptyServerDataException("RecommendedTournaments")

    override suspend fun getCountries(): List<Team.Country> = throw EmptyServerDataException("Countries")
}

class StandingsInteractorImpl : StandingsInteractor
