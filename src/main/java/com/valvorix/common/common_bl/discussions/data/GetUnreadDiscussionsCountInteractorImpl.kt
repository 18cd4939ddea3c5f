package com.valvorix.common.common_bl.discussions.data

import com.valvorix.common.common_bl.chats.domen.ChatsRepository
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_utils.result_api.map

/**
 * Counts the chats of the app named appName that hold unread messages.
 */
class GetUnreadDiscussionsCountInteractorImpl(
    private val chatsRepository: ChatsRepository,
    private val appName: String,
) : GetUnreadDiscussionsCountInteractor {
    override suspend fun execute() = chatsRepository.getChats(appName).map { chats -> chats.count { it.unreadCount > 0 } }
}
