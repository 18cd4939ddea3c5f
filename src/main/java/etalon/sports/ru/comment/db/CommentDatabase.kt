/*
 * Opens the comment table's Room database, stored under the name comment_database, and shares one
 * instance across callers. getInstance records the context and the role converter, then triggers
 * the lazy build.
 */
package etalon.sports.ru.comment.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import etalon.sports.ru.user.db.UserRoleTypeConverter

@Database(
    entities = [
        CommentDbModel::class,
    ],
    version = 1,
    exportSchema = false,
)
@TypeConverters(
    UserRoleTypeConverter::class
)
abstract class CommentDatabase : RoomDatabase() {
    abstract fun getCommentDao(): CommentDao

    companion object {
        private lateinit var applicationContext: Context
        private lateinit var userRoleTypeConverter: UserRoleTypeConverter

        /**
         * fallbackToDestructiveMigration makes Room drop and recreate the tables when the stored
         * schema version differs and no migration exists. Cached comments are then lost, rather
         * than the open failing.
         */
        private val databaseHolder = lazy {
            Room.databaseBuilder(applicationContext, CommentDatabase::class.java, "comment_database")
                .addTypeConverter(userRoleTypeConverter)
                .fallbackToDestructiveMigration()
                .build()
        }

        private val database: CommentDatabase
            get() {
                return databaseHolder.value
            }

        fun getInstance(
            context: Context,
            roleTypeConverter: UserRoleTypeConverter,
        ): CommentDatabase {
            applicationContext = context
            userRoleTypeConverter = roleTypeConverter
            return database
        }
    }
}
