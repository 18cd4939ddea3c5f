/*
 * Each row of chat_room_table is one chat room. Its messages list sits in the single messages_list
 * column, which Room can store only through a type converter.
 */
package etalon.valvorix.com.db_module.entity.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import chatlist.ChatListItem

@Entity(tableName = "chat_room_table")
data class ChatRoomEntity(
    @PrimaryKey val id: String,
    val title: String,
    val pin: Boolean,
    val hasNewMessage: Boolean,
    @ColumnInfo(name = "messages_list") val messages: List<ChatListItem?>
)
