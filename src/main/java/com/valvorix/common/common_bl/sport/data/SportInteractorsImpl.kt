/*
 * Implements the sport interactors and the tournaments repository on top of network sources.
 * MatchInteractorImpl, ClubInteractorImpl, PlayersInteractorImpl and TransfersInteractorImpl
 * implement interfaces that have no members. TournamentsInteractorImpl reads seasons from two
 * sources and passes the stored language to the tournament filter call. TournamentsRepositoryImpl
 * and StandingsInteractorImpl hand their calls to TournamentsNetworkSource unchanged. No result
 * here is wrapped in OperationResult; values come back exactly as the sources return them.
 */
package com.valvorix.common.common_bl.sport.data

import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.common.common_models.domain.season.SeasonInfo
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments

import com.valvorix.common.common_bl.sport.domain.ClubInteractor
import com.valvorix.common.common_bl.sport.domain.MatchInteractor
import com.valvorix.common.common_bl.sport.domain.PlayersInteractor
import com.valvorix.common.common_bl.sport.domain.StandingsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository
import com.valvorix.common.common_bl.sport.domain.TransfersInteractor
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource
import com.valvorix.core.core_network.source.TabMatchesNetworkSource
import com.valvorix.core.core_network.source.TournamentsNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

class MatchInteractorImpl : MatchInteractor

class ClubInteractorImpl : ClubInteractor

class PlayersInteractorImpl : PlayersInteractor


class TransfersInteractorImpl : TransfersInteractor

class TournamentsInteractorImpl(
    private val tabMatchesNetworkSource: TabMatchesNetworkSource,
    private val matchSeasonNetworkSource: MatchSeasonNetworkSource,
    private val settings: SettingsLocalSource,
) : TournamentsInteractor {
    /**
     * Fetches the whole filter data only to keep its seasons, copying each season's id and name
     * into SeasonInfo in the order the source gives them. The language is read from settings on
     * every call, so a changed language applies from the next call on.
     */
    override suspend fun getTournamentSeasons(tournamentId: String): List<SeasonInfo> =
        tabMatchesNetworkSource.getTournamentFilters(tournamentId, settings.getLanguage()).seasons.map { SeasonInfo(it.id, it.name) }

    /** No season is asked for, so the server's newest comes first. */
    override suspend fun getTeamSeasons(teamId: String): SeasonData =
        matchSeasonNetworkSource.getTeamSeasonsAndTournaments(teamId, currentSeasonId = "")
}

/**
 * The tournaments and their countries, as the API lists them.
 */
class TournamentsRepositoryImpl(private val networkSource: TournamentsNetworkSource) : TournamentsRepository {
    override suspend fun getRecommendedTournaments(): RecommendedTournaments = networkSource.getRecommendedTournaments()

    override suspend fun getCountries(): List<Team.Country> = networkSource.getCountries()
}

class StandingsInteractorImpl(private val networkSource: TournamentsNetworkSource) : StandingsInteractor {
    /**
     * tournamentId and season reach the network source exactly as given; nothing here checks or
     * trims them.
     */
    override suspend fun getTournamentTable(tournamentId: String, season: String): List<TableRow> =
        networkSource.getTournamentTable(tournamentId, season)
}
