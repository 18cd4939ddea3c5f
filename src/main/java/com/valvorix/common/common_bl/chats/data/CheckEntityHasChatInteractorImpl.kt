/*
 * Asks the repository whether an entity has a chat; the repository logs any failure and
 * onErrorReturn then puts false in its place, so an error looks the same as having no chat.
 */
package com.valvorix.common.common_bl.chats.data

import com.valvorix.common.common_bl.chats.domen.CheckEntityHasChatInteractor
import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_utils.result_api.onErrorReturn

class CheckEntityHasChatInteractorImpl(
    private val chatsRepository: ChatsRepository
) : CheckEntityHasChatInteractor {

    override suspend fun execute(entityId: String) =
        chatsRepository
            .checkIfEntityHasChat(entityId)
            .onErrorReturn { false }

}
