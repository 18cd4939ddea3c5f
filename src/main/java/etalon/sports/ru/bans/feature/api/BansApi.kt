/*
 * Retrofit declaration of a suspend POST to users/{id}/ban, with the map sent as the body and no
 * result read.
 */
package etalon.sports.ru.bans.feature.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface BansApi {
    /** Bans the user [id] ([ban]: its `type` and `days`); the moderator is the signed-in user. */
    @POST("users/{id}/ban")
    suspend fun ban(@Path("id") id: String?, @Body ban: Map<String, @JvmSuppressWildcards Any>)
}
