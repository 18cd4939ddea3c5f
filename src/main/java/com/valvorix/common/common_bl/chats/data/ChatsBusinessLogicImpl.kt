/*
 * Implements ChatsBusinessLogic by delegating every CheckEntityHasChatInteractor call to a
 * CheckEntityHasChatInteractorImpl built once over the given repository.
 */
package com.valvorix.common.common_bl.chats.data

import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic
import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_bl.chats.domen.CheckEntityHasChatInteractor

class ChatsBusinessLogicImpl(
    chatsRepository: ChatsRepository,
) : ChatsBusinessLogic, CheckEntityHasChatInteractor by CheckEntityHasChatInteractorImpl(chatsRepository)
