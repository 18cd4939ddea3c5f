/*
 * Builds one Room database for season data on first use and hands that same instance back
 * afterwards. getInstance stores the context and converter in companion fields before reading the
 * lazy delegate, so the first call supplies the values the builder uses. Later calls overwrite
 * those fields, but the database already built keeps the first values.
 */
package etalon.sports.ru.season.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.season.db.converter.StatisticTeamSeasonConverter

abstract class SeasonDatabase : RoomDatabase() {
    abstract fun getSeasonDao(): SeasonDao

    companion object {
        private lateinit var applicationContext: Context
        private lateinit var statisticTeamSeasonConverter: StatisticTeamSeasonConverter

        /**
         * Room builds the database only when `database` is first read, and a schema version change
         * drops and recreates the tables instead of migrating them.
         */
        private val databaseLazy = lazy {
            Room.databaseBuilder(applicationContext, SeasonDatabase::class.java, "season_database")
                .addTypeConverter(statisticTeamSeasonConverter)
                .fallbackToDestructiveMigration()
                .build()
        }

        private val database: SeasonDatabase by databaseLazy

        fun getInstance(
            context: Context,
            statisticTeamSeasonConverter: StatisticTeamSeasonConverter
        ): SeasonDatabase {
            // Both fields are set before `database` is read, because the lazy builder reads them
            // and would throw on an uninitialised lateinit.
            applicationContext = context
            this.statisticTeamSeasonConverter = statisticTeamSeasonConverter
            return database
        }
    }
}
