/*
 * Room DAO for chat messages, read one chat at a time in time order.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import etalon.valvorix.com.db_module.entity.chat.ChatEntity

@Dao
interface ChatDao {
    /**
     * Rows in a batch that clash with stored rows replace them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(messages: List<ChatEntity>)

    @Query("SELECT * FROM chat_table WHERE chatId = :chatId ORDER BY time")
    fun getMessages(chatId: String): List<ChatEntity>
}
