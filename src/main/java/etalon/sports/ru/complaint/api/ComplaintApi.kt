/*
 * Declares the Retrofit call that posts a complaint; the answer comes back as a plain map.
 */
package etalon.sports.ru.complaint.api

import retrofit2.http.Body
import retrofit2.http.POST

interface ComplaintApi {
    /** type, objectId, id (the comment, post or user), reason. */
    @POST("complaints")
    suspend fun sendComplaint(@Body body: Map<String, String>): Map<String, Any>
}
