package com.valvorix.common.common_models.domain.chats

/**
 * A chat room, attached to an entity such as a match. lastReadMessageId is null when the user
 * has read nothing yet.
 */
data class Chat(
    val id: String,
    val entityId: String,
    val title: String,
    val image: String,
    val unreadCount: Int,
    val lastReadMessageId: String?,
)
