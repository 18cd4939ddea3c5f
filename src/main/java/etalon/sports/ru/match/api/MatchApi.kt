/*
 * Declares the match calls as Retrofit suspend functions, each keyed by the match id in its path.
 * The match itself and its summary, lineups, statistic and round are separate requests, each
 * returning the shape of the table that keeps it.
 */
package etalon.sports.ru.match.api

import etalon.valvorix.com.db_module.entity.match.MatchEntity
import etalon.valvorix.com.db_module.entity.match.lineup.LineupMatchEntity
import etalon.valvorix.com.db_module.entity.match.statistic.StatisticMatchEntity
import etalon.valvorix.com.db_module.entity.match.summary.SummaryMatchDataEntity
import retrofit2.http.GET
import retrofit2.http.Path
import tourdata.OtherTour

/** The match's REST API; its answers have the shapes of the tables that keep them. */
interface MatchApi {
    @GET("matches/{id}")
    suspend fun getMatch(@Path("id") matchId: String): MatchEntity

    @GET("matches/{id}/summary")
    suspend fun getSummary(@Path("id") matchId: String): SummaryMatchDataEntity

    @GET("matches/{id}/lineups")
    suspend fun getLineup(@Path("id") matchId: String): LineupMatchEntity

    @GET("matches/{id}/statistic")
    suspend fun getStatistic(@Path("id") matchId: String): StatisticMatchEntity

    @GET("matches/{id}/tour")
    suspend fun getOtherTour(@Path("id") matchId: String): OtherTour
}
