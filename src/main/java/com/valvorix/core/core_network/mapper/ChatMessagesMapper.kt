/*
 * Turns a page from the chat messages query into a ChatMessagesPage. Each item's message is mapped
 * together with the message it quotes, if any, and hasMore passes through untouched.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_models.domain.chats.ChatMessagesPage
import com.valvorix.core.core_network.GetChatMessagesQuery
import com.valvorix.core.core_network.fragment.ChatMessageFragment

class ChatMessagesMapper {
    /**
     * Keeps the server's item order. The quote is mapped with map's default null quote, so only
     * one level survives and a quote inside a quote is dropped. Times are multiplied by the Long
     * 1000L, e.g. 90 gives 90000, without Int overflow.
     */
    fun mapPage(page: GetChatMessagesQuery.ChatMessages): ChatMessagesPage =
        ChatMessagesPage(
            messages = page.items.map { map(it.chatMessageFragment, it.quoted?.chatMessageFragment) },
            hasMore = page.hasMore,
        )

    /**
     * A system message has no author and a deleted one no text; both then give empty strings. The
     * server's seconds become milliseconds.
     */
    fun map(message: ChatMessageFragment, quoted: ChatMessageFragment? = null): ChatMessage =
        ChatMessage(
            id = message.id,
            chatId = message.chatId,
            authorId = message.author?.id.orEmpty(),
            authorName = message.author?.name.orEmpty(),
            authorAvatar = message.author?.avatar.orEmpty(),
            text = message.text.orEmpty(),
            createdAt = message.createdAtStamp * 1000L,
            isDeleted = message.isDeleted,
            isSystem = message.isSystem,
            quotedMessage = quoted?.let { map(it) },
        )
}
