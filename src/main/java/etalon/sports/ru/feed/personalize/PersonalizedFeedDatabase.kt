/*
 * Room database for the personalized feed behind a singleton: getInstance records the context,
 * then returns an instance built once by PersonalizedFeedDatabaseFactory.
 */
package etalon.sports.ru.feed.personalize

import android.content.Context

import androidx.room.RoomDatabase

abstract class PersonalizedFeedDatabase : RoomDatabase() {

    abstract fun getFeedDao(): TagDao?

    companion object {

        internal lateinit var applicationContext: Context

        fun getInstance(context: Context): PersonalizedFeedDatabase {
            // Set first: the factory reads it, and only the first call's context builds the
            // database.
            this.applicationContext = context
            return getDatabase()
        }

        /**
         * Returns personalized feed database on lazy delegate
         */
        private val databaseLazy = lazy { PersonalizedFeedDatabaseFactory.create() }

        /**
         * Function that return PersonalizedFeedDatabase
         */
        private fun getDatabase() = databaseLazy.value
    }
}
