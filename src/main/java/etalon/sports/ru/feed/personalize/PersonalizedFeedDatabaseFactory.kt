/*
 * Builds the Room database from the context that PersonalizedFeedDatabase.getInstance must store
 * first; a missing migration wipes and recreates the tables rather than failing.
 */
package etalon.sports.ru.feed.personalize

import androidx.room.Room

internal object PersonalizedFeedDatabaseFactory {

    /**
     * Function that get application context and create Room database
     */
    internal fun create(): PersonalizedFeedDatabase =
        Room.databaseBuilder(
            PersonalizedFeedDatabase.applicationContext,
            PersonalizedFeedDatabase::class.java,
            "personalized_feed_database"
        )
            .fallbackToDestructiveMigration()
            .build()
}
