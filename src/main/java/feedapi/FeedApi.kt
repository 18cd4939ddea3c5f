/*
 * Describes the Retrofit calls of the feed and the shapes of their replies: getFeed gives a
 * FeedPage of FeedItems, whose cursor goes back into getFeed to load the following page. A
 * FeedItem may carry a FeedPoll, and vote returns that poll anew.
 */
package feedapi

import reactiondata.ReactionModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {
    /** A page of the feed of [type] (e.g. "tag") [id], from [cursor] on. */
    @GET("feed")
    suspend fun getFeed(@Query("type") type: String, @Query("id") id: String, @Query("cursor") cursor: String?): FeedPage

    /**
     * Posts the vote body to the poll with pollId and returns the poll as the server sends it
     * back.
     */
    @POST("polls/{id}/votes")
    suspend fun vote(@Path("id") pollId: String, @Body vote: Map<String, String>): FeedPoll

    /** The object's likes after the signed-in user's reaction. */
    @POST("ratings")
    suspend fun rate(@Body rating: Map<String, String>): ReactionModel
}

class FeedPage(val items: List<FeedItem>, val cursor: String?, val hasMore: Boolean)

class FeedItem(
    val id: String,
    val title: String,
    val text: String?,
    val photo: String?,
    val external: String?,
    val url: String?,
    val likes: Int,
    val liked: Boolean,
    val comments: Int,
    val poll: FeedPoll?
)

class FeedPoll(val id: String, val question: String, val options: List<FeedPollOption>, val voted: String?)

class FeedPollOption(val id: String, val name: String, val votes: Int)
