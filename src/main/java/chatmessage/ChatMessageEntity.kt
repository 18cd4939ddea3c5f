package chatmessage

import chatevent.ChatEventPayload
import etalon.valvorix.com.db_module.entity.chat.ChatParentEntity
import etalon.valvorix.com.db_module.entity.user.UserEntity

/** A message of the chat: its author (none for the chat's own notices) and the message it answers. */
class ChatMessageEntity(
    val id: String,
    val text: String,
    val time: Long,
    val isDeleted: Boolean,
    val user: UserEntity?,
    val parent: ChatParentEntity?
) : ChatEventPayload
