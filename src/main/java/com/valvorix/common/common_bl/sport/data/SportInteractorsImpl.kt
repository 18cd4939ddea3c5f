package com.valvorix.common.common_bl.sport.data

import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments

import com.valvorix.common.common_bl.sport.domain.ClubInteractor
import com.valvorix.common.common_bl.sport.domain.MatchInteractor
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor
import com.valvorix.core.core_network.source.TournamentsNetworkSource

class MatchInteractorImpl : MatchInteractor

class ClubInteractorImpl : ClubInteractor

class PlayersInteractorImpl : PlayersInteractor


class TransfersInteractorImpl : TransfersInteractor

class TournamentsInteractorImpl : TournamentsInteractor

/**
 * The tournaments and their countries, as the API lists them.
 */
class TournamentsRepositoryImpl(private val networkSource: TournamentsNetworkSource) : TournamentsRepository {
    override suspend fun getRecommendedTournaments(): RecommendedTournaments = networkSource.getRecommendedTournaments()

    override suspend fun getCountries(): List<Team.Country> = networkSource.getCountries()
}

class StandingsInteractorImpl : StandingsInteractor
