/*
 * Copies a ChatFragment field by field into the domain Chat; the only change turns a null image
 * into an empty string.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.chats.Chat
import com.valvorix.core.core_network.fragment.ChatFragment

class ChatMapper(
    private val chatMessagesMapper: ChatMessagesMapper,
) {
    fun map(chat: ChatFragment): Chat =
        Chat(
            id = chat.id,
            entityId = chat.entityId,
            title = chat.title,
            image = chat.image.orEmpty(),
            unreadCount = chat.unreadCount,
            lastReadMessageId = chat.lastReadMessageId,
        )
}
