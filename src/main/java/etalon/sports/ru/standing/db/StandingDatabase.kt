/*
 * Keeps one Room database of standings per process, built from a context and a standings converter
 * that getInstance receives. The lazy delegate reads both lateinit fields when the instance is
 * first built. Calling getInstance again overwrites the fields, but it still returns the database
 * that already exists.
 */
package etalon.sports.ru.standing.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.standing.db.converter.TeamStandingLineConverters

abstract class StandingDatabase : RoomDatabase() {
    abstract fun getStandingDao(): StandingDao

    companion object {
        // Built on first access; getInstance sets the context and converters before that.
        private val database by lazy {
            Room.databaseBuilder(
                    applicationContext,
                    StandingDatabase::class.java,
                    "standing_database",
                )
                .addTypeConverter(teamStandingLineConverters)
                .fallbackToDestructiveMigration()
                .build()
        }

        private lateinit var applicationContext: Context
        private lateinit var teamStandingLineConverters: TeamStandingLineConverters

        fun getInstance(
            context: Context,
            teamStandingLineConverters: TeamStandingLineConverters,
        ): StandingDatabase {
            applicationContext = context
            this.teamStandingLineConverters = teamStandingLineConverters
            return database
        }
    }
}
