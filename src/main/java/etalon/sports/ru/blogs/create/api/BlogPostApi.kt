/*
 * Declares the Retrofit calls that store a draft and publish a post, both taking the editor's JSON
 * as it is.
 */
package etalon.sports.ru.blogs.create.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface BlogPostApi {
    /** Keeps the signed-in user's draft of [post] (the editor page's id, title and text); answers the draft's id. */
    @POST("blogs/drafts")
    suspend fun saveDraft(@Body post: JsonObject): SavedPost

    /** Publishes a new post, or the changes of the user's post named by the id; answers the post's id. */
    @POST("blogs/posts")
    suspend fun publish(@Body post: JsonObject): SavedPost
}

/**
 * The server's answer to both calls, carrying the id.
 */
class SavedPost(val id: String)
