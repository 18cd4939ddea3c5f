/*
 * A Retrofit suspend call: seasonId fills the path and group is sent as a query parameter. A
 * non-2xx reply throws HttpException.
 */
package etalon.sports.ru.standing.api

import etalon.valvorix.com.db_module.entity.standing.TeamStandingEntity
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A season's standings of a group (all of the season's teams when the group is empty): total,
 * home and away.
 */
interface StandingApi {
    @GET("seasons/{id}/standing")
    suspend fun getStanding(@Path("id") seasonId: String, @Query("group") group: String): TeamStandingEntity
}
