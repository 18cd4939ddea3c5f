/*
 * Declares the Retrofit calls that read a chat's events and post a message to it.
 */
package etalon.sports.ru.chat.data.api

import chatevent.ChatEventEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Created from the shared Retrofit in chatModule.
 */
interface ChatApi {
    /** The chat's events, oldest first. */
    @GET("chats/{id}/events")
    suspend fun getEvents(@Path("id") chatId: String): List<ChatEventEntity>

    /** Posts a message: its `text` and, for a reply, the `parentId` of the message it answers. */
    @POST("chats/{id}/messages")
    suspend fun sendMessage(@Path("id") chatId: String, @Body message: Map<String, String?>)
}
