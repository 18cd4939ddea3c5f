/*
 * Fetches a chat's events, keeps the message events, and stores them so that savedMessages can
 * return them later without the network.
 */
package etalon.sports.ru.chat.data

import chatmessage.ChatMessageEntity
import dao.ChatDao
import etalon.sports.ru.chat.data.api.ChatApi
import etalon.valvorix.com.db_module.entity.chat.ChatEntity
import etalon.valvorix.com.db_module.entity.user.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A chat's messages from the server, kept in the database for when the server cannot be reached.
 */
class ChatRepository(private val api: ChatApi, private val dao: ChatDao) {

    /**
     * Events whose payload is not a ChatMessageEntity are dropped; the kept list is inserted on
     * the IO dispatcher before it is returned.
     */
    suspend fun loadMessages(chatId: String, chatTitle: String?): List<ChatEntity> =
        api.getEvents(chatId)
            .mapNotNull { event -> (event.payload as? ChatMessageEntity)?.toEntity(chatId, chatTitle) }
            .also { withContext(Dispatchers.IO) { dao.insertMessages(it) } }

    /**
     * Reads only the database, on the IO dispatcher.
     */
    suspend fun savedMessages(chatId: String): List<ChatEntity> = withContext(Dispatchers.IO) { dao.getMessages(chatId) }

    /**
     * A null parentId means a plain message, not a reply.
     */
    suspend fun sendMessage(chatId: String, text: String, parentId: String?) =
        api.sendMessage(chatId, mapOf("text" to text, "parentId" to parentId))

    // The chat's own notices have no author: they are kept with an empty one.
    private fun ChatMessageEntity.toEntity(chatId: String, chatTitle: String?) = ChatEntity(
        id, chatId, text, time, 0, "", false, isDeleted, chatTitle,
        user ?: UserEntity("", "", 0, emptyList(), null, null, null), parent
    )
}
