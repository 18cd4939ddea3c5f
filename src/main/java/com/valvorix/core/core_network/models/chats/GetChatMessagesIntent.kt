package com.valvorix.core.core_network.models.chats

/**
 * A page of messages of a chat, older than the message before (all newest when null).
 */
data class GetChatMessagesIntent(
    val chatId: String,
    val before: String? = null,
)
