/*
 * Declares the Retrofit calls that list, post, edit and delete comments, all answering with
 * CommentEntity.
 */
package etalon.sports.ru.comment.api

import etalon.valvorix.com.db_module.entity.comment.CommentEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApi {
    /** The comments of an object, oldest first; [type] is `news` or `blogpost`. */
    @GET("comments")
    suspend fun getComments(@Query("objectType") type: String, @Query("objectId") objectId: String): List<CommentEntity>

    /** Posts a comment: objectType, objectId, text. */
    @POST("comments")
    suspend fun sendComment(@Body body: Map<String, String>): CommentEntity

    /** Changes a comment's text. */
    @POST("comments/{id}")
    suspend fun editComment(@Path("id") id: String, @Body body: Map<String, String>): CommentEntity

    /**
     * Deletion is a POST to the delete path, and the server answers with the comment.
     */
    @POST("comments/{id}/delete")
    suspend fun deleteComment(@Path("id") id: String): CommentEntity
}
