/*
 * Declares the feed's Retrofit calls as suspend functions, which FeedPresenter calls from its
 * coroutines, along with the entry and user shapes they return.
 */
package etalon.sports.ru.feed.api

import matches.FeedMatchModel
import models.DeletedPost
import reaction.Reaction
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The feed's REST paths: news and posts a page at a time, newest first, published before [before] (seconds). */
interface FeedApi {
    @GET("news")
    suspend fun news(@Query("before") before: Long, @Query("count") count: Int): List<FeedEntity>

    @GET("blogs")
    suspend fun blogs(@Query("before") before: Long, @Query("count") count: Int): List<FeedEntity>

    /** The live matches and those to come, for the carousel. */
    @GET("matches")
    suspend fun matches(): List<FeedMatchModel>

    @GET("reactions/{id}")
    suspend fun reactions(@Path("id") id: String): Reaction

    @GET("users/me")
    suspend fun me(): UserEntity

    /**
     * Deletion is a POST to a path built from the post id and returns the deleted post's model.
     */
    @POST("posts/{id}/delete")
    suspend fun deletePost(@Path("id") id: String): DeletedPost

    /**
     * The map is the request body; FeedPresenter sends it with a single text key.
     */
    @POST("feedback")
    suspend fun sendFeedback(@Body feedback: Map<String, String>): Map<String, String>
}

/**
 * One entry shape serves both news and posts: newsItem uses image, postItem uses the author fields
 * and canEdit, and both wrap rating in a reaction with no user choice.
 */
class FeedEntity(
    val id: String,
    val title: String,
    val text: String,
    val image: String?,
    val published: Long,
    val commentsCount: Int,
    val rating: Int,
    val canEdit: Boolean,
    val author: String,
    val authorId: String,
)

class UserEntity(val id: String, val name: String, val avatar: String?, val bio: String?)
