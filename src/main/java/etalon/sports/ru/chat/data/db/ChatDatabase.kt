/*
 * Opens one Room database file named chat_database, which holds the chat, message, pinned message
 * and vote tables, and hands every caller the same instance. Callers pass a context and two
 * converter instances to getInstance. getInstance stores them in companion fields and then reads
 * the lazy holder. The first read builds the database from whatever is stored at that moment.
 */
package etalon.sports.ru.chat.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import etalon.sports.ru.user.db.UserRoleTypeConverter

@Database(
    entities = [
        ChatFullDbModel::class,
        ChatInfoDbModel::class,
        ChatMessageDataDbModel::class,
        ChatPinnedMessageDataDbModel::class,
        EmbeddedVoteDbModel::class,
        MessageDbModel::class,
        MessageFullDbModel::class,
    ],
    version = 1,
    exportSchema = false,
)
@TypeConverters(
    ChatListConverter::class,
    UserRoleTypeConverter::class,
)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun getChatDao(): ChatDao

    companion object {
        private lateinit var applicationContext: Context
        private lateinit var chatListConverter: ChatListConverter
        private lateinit var userRoleTypeConverter: UserRoleTypeConverter

        /**
         * The database is built at most once. A later getInstance call updates the stored fields
         * but returns the database already built, so its new context and converters are ignored.
         */
        private val databaseHolder = lazy {
            Room.databaseBuilder(applicationContext, ChatDatabase::class.java, "chat_database")
                .addTypeConverter(chatListConverter)
                .addTypeConverter(userRoleTypeConverter)
                .fallbackToDestructiveMigration()
                .build()
        }

        private val database: ChatDatabase
            get() {
                return databaseHolder.value
            }

        fun getInstance(
            context: Context,
            chatListConverter: ChatListConverter,
            userRoleTypeConverter: UserRoleTypeConverter,
        ): ChatDatabase {
            applicationContext = context
            Companion.chatListConverter = chatListConverter
            Companion.userRoleTypeConverter = userRoleTypeConverter
            return database
        }
    }
}
