/*
 * Declares the Retrofit calls that fetch a single news article and vote in one of its polls.
 */
package etalon.sports.ru.news.api

import bm.PollOption
import etalon.valvorix.com.db_module.entity.content.NewsEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NewsApi {
    /** An article with its lead and body blocks and its tags. */
    @GET("news/{id}")
    suspend fun getNews(@Path("id") id: String): NewsEntity

    /** A vote for an option ({"option": id}); answers the poll's options with their votes. */
    @POST("news/{id}/polls/{poll}")
    suspend fun vote(@Path("id") newsId: String, @Path("poll") pollId: String, @Body body: Map<String, String>): PollResponse
}

/**
 * Carries the chosen option's id and all of the poll's options after the vote.
 */
data class PollResponse(val option: String, val options: List<PollOption>)
