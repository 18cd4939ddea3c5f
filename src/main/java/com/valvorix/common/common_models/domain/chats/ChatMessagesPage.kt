package com.valvorix.common.common_models.domain.chats

/**
 * A page of a chat's messages, newest first; hasMore tells that older messages remain.
 */
data class ChatMessagesPage(
    val messages: List<ChatMessage>,
    val hasMore: Boolean,
)
