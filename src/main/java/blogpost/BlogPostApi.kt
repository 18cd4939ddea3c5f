/*
 * Retrofit suspend endpoints for a blog post (fetch, delete, poll vote) and the JSON shapes of the
 * post and its author.
 */
package blogpost

import etalon.sports.ru.news.api.PollResponse
import models.DeletedPost
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PostApi {
    /** A published post with its text, author, rating and the user's reaction. */
    @GET("blogs/posts/{id}")
    suspend fun getBlogPost(@Path("id") id: String): BlogPostEntity

    /** Deletes the signed-in user's post. */
    @POST("blogs/posts/{id}/delete")
    suspend fun deleteBlogPost(@Path("id") id: String): DeletedPost

    /** A vote for an option ({"option": id}); answers the poll's options with their votes. */
    @POST("blogs/posts/{id}/polls/{poll}")
    suspend fun vote(@Path("id") postId: String, @Path("poll") pollId: String, @Body body: Map<String, String>): PollResponse
}

/**
 * The post as received: status and userReaction are strings that the view model turns into enums,
 * and published is passed on as the post's date.
 */
class BlogPostEntity(
    val id: String,
    val title: String,
    val text: String,
    val image: String?,
    val published: Long,
    val url: String,
    val status: String,
    val author: AuthorEntity,
    val rating: Int,
    val userReaction: String,
    val commentsCount: Int
)

class AuthorEntity(val id: String, val name: String)
