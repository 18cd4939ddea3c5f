/*
 * Builds the Room database that holds the blog and news tables, stored on disk as news_database,
 * with four converters for bodies, tags, user roles and comment parents. getInstance copies its
 * arguments into companion fields before reading the lazy holder, because the builder reads those
 * fields only when it first runs.
 */
package etalon.sports.ru.content.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import etalon.sports.ru.comment.db.CommentParentConverter
import etalon.sports.ru.content.db.converter.BodyConverters
import etalon.sports.ru.content.db.converter.TagConverter
import etalon.sports.ru.user.db.UserRoleTypeConverter

@Database(
    entities = [
        BlogDb::class,
        NewsDbModel::class,
    ],
    version = 1,
    exportSchema = false,
)
@TypeConverters(
    BodyConverters::class,
    TagConverter::class,
    UserRoleTypeConverter::class,
    CommentParentConverter::class,
)
abstract class ContentDatabase : RoomDatabase() {
    abstract fun getNewsDao(): NewsDao
    abstract fun getBlogDao(): BlogDao

    companion object {
        private lateinit var applicationContext: Context
        private lateinit var bodyConverters: BodyConverters
        private lateinit var tagConverter: TagConverter
        private lateinit var userRoleTypeConverter: UserRoleTypeConverter
        private lateinit var commentParentConverter: CommentParentConverter

        /**
         * The converter instances passed to getInstance are registered here. Because lazy runs
         * only once, converters passed in later calls never reach Room.
         */
        private val databaseHolder = lazy {
            Room.databaseBuilder(applicationContext, ContentDatabase::class.java, "news_database")
                .addTypeConverter(bodyConverters)
                .addTypeConverter(tagConverter)
                .addTypeConverter(commentParentConverter)
                .addTypeConverter(userRoleTypeConverter)
                .fallbackToDestructiveMigration()
                .build()
        }

        private val database: ContentDatabase
            get() {
                return databaseHolder.value
            }

        fun getInstance(
            context: Context,
            bodyConverters: BodyConverters,
            tagConverter: TagConverter,
            userRoleTypeConverter: UserRoleTypeConverter,
            commentParentConverter: CommentParentConverter,
        ): ContentDatabase {
            // On the first call these assignments must come before the return. Reading database
            // earlier would touch uninitialized lateinit fields and throw.
            applicationContext = context
            Companion.bodyConverters = bodyConverters
            Companion.tagConverter = tagConverter
            Companion.userRoleTypeConverter = userRoleTypeConverter
            Companion.commentParentConverter = commentParentConverter
            return database
        }
    }
}
