/*
 * These are the Room rows for chat messages in chat_table. The author and the optional parent
 * message are flattened into the same row under the user_ and parent_ column prefixes. Nested
 * prefixes join, so the parent's author lands in parent_user_ columns.
 */
package etalon.valvorix.com.db_module.entity.chat

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import etalon.valvorix.com.db_module.entity.user.UserEntity

@Entity(tableName = "chat_table")
data class ChatEntity(
    @PrimaryKey val id: String,
    val chatId: String,
    val text: String,
    val time: Long,
    val likesCount: Int,
    val userReaction: String,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    val chatTitle: String?,
    @Embedded(prefix = "user_") val user: UserEntity,
    @Embedded(prefix = "parent_") val parent: ChatParentEntity?
)

/**
 * Room reads this parent back as null when every one of its columns is null.
 */
data class ChatParentEntity(
    val id: String,
    val chatId: String,
    val text: String,
    val time: Long,
    val isEdited: Boolean,
    val isDeleted: Boolean,
    @Embedded(prefix = "user_") val user: UserEntity
)
