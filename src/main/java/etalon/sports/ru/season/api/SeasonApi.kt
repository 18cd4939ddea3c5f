/*
 * Retrofit suspend endpoints that return the seasons table entity for a tournament id or a season
 * id. A non-2xx reply throws HttpException, and a network failure throws an IOException.
 */
package etalon.sports.ru.season.api

import etalon.valvorix.com.db_module.entity.seasons.StatisticTeamSeasonsTablesEntity
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A tournament's seasons, newest first, asked for by the tournament or by one of its seasons; the
 * selected position is the current season's or the asked one's.
 */
interface SeasonApi {
    @GET("tournaments/{id}/seasons")
    suspend fun getTournamentSeasons(@Path("id") tournamentId: String): StatisticTeamSeasonsTablesEntity

    @GET("seasons/{id}/tournament")
    suspend fun getSeasonTournament(@Path("id") seasonId: String): StatisticTeamSeasonsTablesEntity
}
