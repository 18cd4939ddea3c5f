/*
 * Adapts ChatsNetworkSource to the ChatsRepository contract, passing every call straight to the
 * network source with the same arguments. Each one-shot call runs inside resultHandler.handle,
 * which turns the outcome into a result value. getChats, checkIfEntityHasChat and getChatRoom also
 * log failures; the other calls leave that to their callers. The last-message flow is not wrapped:
 * errors thrown upstream are logged and end the flow. The class holds no state beyond its two
 * collaborators.
 */
package com.valvorix.common.common_bl.chats.data

import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.models.chats.SendChatMessageIntent
import com.valvorix.core.core_network.source.ChatsNetworkSource
import kotlinx.coroutines.flow.catch

class ChatsRepositoryImpl(
    private val chatsNetworkSource: ChatsNetworkSource,
    private val resultHandler: ResultHandler
) : ChatsRepository {

    override suspend fun getChatMessages(intent: GetChatMessagesIntent) =
        resultHandler.handle {
            chatsNetworkSource.getChatMessages(intent)
        }

    override suspend fun deleteChatMessage(messageId: String) =
        resultHandler.handle {
            chatsNetworkSource.deleteChatMessage(messageId)
        }

    /**
     * catch sees only errors thrown upstream and emits nothing after logging them, so the flow
     * then completes normally. Collectors stop getting messages without ever seeing the error.
     */
    override suspend fun getLastChatMessageFlow(chatId: String) =
        chatsNetworkSource.getLastChatMessageFlow(chatId).catch { error ->
            Logger.logError(error)
        }

    override suspend fun getChats(appName: String) =
        resultHandler
            .handle {
                chatsNetworkSource.getChats(appName = appName)
            }
            .onFailure { error ->
                Logger.logError(error)
            }

    override suspend fun checkIfEntityHasChat(entityId: String) =
        resultHandler
            .handle {
                chatsNetworkSource.checkIfEntityHasChat(entityId)
            }
            .onFailure { error ->
                Logger.logError(error)
            }

    /**
     * There is no onFailure here, so a failed send comes back unlogged and the caller must inspect
     * the result.
     */
    override suspend fun sendChatMessage(intent: SendChatMessageIntent) =
        resultHandler.handle {
            chatsNetworkSource.sendChatMessage(intent)
        }

    override suspend fun getChatRoom(
        chatId: String,
        entityId: String
    ) = resultHandler
        .handle {
            chatsNetworkSource.getChatRoom(chatId, entityId)
        }
        .onFailure { error ->
            Logger.logError(error)
        }

    override suspend fun setChatMessageReadStatus(
        chatId: String,
        messageId: String
    ): OperationResult<Unit> =
        resultHandler.handle {
            chatsNetworkSource.setChatMessageReadStatus(chatId, messageId)
        }

}
