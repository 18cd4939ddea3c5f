/*
 * Declares the Retrofit calls for a club's squad and a single player's full profile, both
 * returning database entities directly.
 */
package etalon.sports.ru.player.api

import etalon.valvorix.com.db_module.entity.player.PlayerEntity
import etalon.valvorix.com.db_module.entity.player.PlayerTeamEntity
import retrofit2.http.GET
import retrofit2.http.Path

interface PlayerApi {
    /** A club's players and those it has out on loan; [team] is the club's key. */
    @GET("teams/{team}/squad")
    suspend fun getSquad(@Path("team") team: String): List<PlayerTeamEntity>

    /** A player's profile, career, seasons and last matches. */
    @GET("players/{id}")
    suspend fun getPlayer(@Path("id") id: String): PlayerEntity
}
