/*
 * Retrofit endpoints for users and countries, with every call suspending. Paths are relative to
 * the base URL of the Retrofit instance that creates this interface.
 */
package etalon.sports.ru.user.api

import etalon.sports.ru.user.domain.model.CountryModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {
    /** The signed-in user. */
    @GET("user")
    suspend fun getCurrentUser(): ProfileEntity

    /**
     * Retrofit URL-encodes the id into the path.
     */
    @GET("users/{id}")
    suspend fun getUser(@Path("id") id: String): ProfileEntity

    /** Saves the fields that the request names; a nickname that the server refuses answers INVALID_ARGUMENT. */
    @POST("user")
    suspend fun saveUser(@Body request: SaveUserRequest): ProfileEntity

    /** Uploads a picture; the answer is the avatar's address. */
    @POST("user/avatar")
    suspend fun uploadAvatar(@Body image: RequestBody): AvatarEntity

    /**
     * Countries arrive directly as CountryModel, with no separate entity class.
     */
    @GET("countries")
    suspend fun getCountries(): List<CountryModel>
}
