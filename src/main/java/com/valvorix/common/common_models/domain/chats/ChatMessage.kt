package com.valvorix.common.common_models.domain.chats

/**
 * A message of a chat. createdAt is in milliseconds. A system message has no author; a deleted
 * message keeps its place but not its text. quotedMessage is the message it replies to.
 */
data class ChatMessage(
    val id: String,
    val chatId: String,
    val authorId: String,
    val authorName: String,
    val authorAvatar: String,
    val text: String,
    val createdAt: Long,
    val isDeleted: Boolean,
    val isSystem: Boolean,
    val quotedMessage: ChatMessage?,
)
