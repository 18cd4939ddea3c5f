/*
 * Provides one Room database for squad data, with DAOs for player careers and last matches.
 * Callers go through getInstance, which stores the context and five type converters in companion
 * fields and then reads the lazy holder. The first such read builds the database with those
 * converters registered. The lazy value is built only once, so arguments passed on later calls are
 * stored but never reach the database that already exists. If the schema version changes and no
 * migration is given, Room drops and recreates the tables instead of failing.
 */
package etalon.sports.ru.player.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.player.db.converter.LastMatchesConverter
import etalon.sports.ru.player.db.converter.NationalityConverter
import etalon.sports.ru.player.db.converter.PlayerCareersConverter
import etalon.sports.ru.player.db.converter.PlayerSeasonStatConverter
import etalon.sports.ru.player.db.converter.StatByYearTeamConverter

abstract class SquadDatabase : RoomDatabase() {

    abstract fun playerCareerDao(): PlayerCareerDao
    abstract fun lastMatchesDao(): LastMatchesDao

    companion object {
        private val database: Lazy<SquadDatabase>
        /**
         * The lazy builder reads these fields, and getInstance sets them first; reading any
         * lateinit field before it is set throws UninitializedPropertyAccessException.
         */
        private lateinit var applicationContext: Context
        private lateinit var lastMatchesConverter: LastMatchesConverter
        private lateinit var nationalityConverter: NationalityConverter
        private lateinit var playerCareersConverter: PlayerCareersConverter
        private lateinit var playerSeasonStatConverter: PlayerSeasonStatConverter
        private lateinit var statByYearTeamConverter: StatByYearTeamConverter

        init {
            // Built once on first access, using the context and converters set by getInstance
            database = lazy {
                Room.databaseBuilder(
                    applicationContext,
                    SquadDatabase::class.java,
                    "squad_database"
                )
                .addTypeConverter(lastMatchesConverter)
                .addTypeConverter(nationalityConverter)
                .addTypeConverter(playerCareersConverter)
                .addTypeConverter(playerSeasonStatConverter)
                .addTypeConverter(statByYearTeamConverter)
                .fallbackToDestructiveMigration()
                .build()
            }
        }

        fun getInstance(
            context: Context,
            lastMatchesConverter: LastMatchesConverter,
            nationalityConverter: NationalityConverter,
            playerCareersConverter: PlayerCareersConverter,
            playerSeasonStatConverter: PlayerSeasonStatConverter,
            statByYearTeamConverter: StatByYearTeamConverter
        ): SquadDatabase {
            // On the first call these assignments must come before database.value, because that
            // read runs the builder, which uses them.
            applicationContext = context
            this.lastMatchesConverter = lastMatchesConverter
            this.nationalityConverter = nationalityConverter
            this.playerCareersConverter = playerCareersConverter
            this.playerSeasonStatConverter = playerSeasonStatConverter
            this.statByYearTeamConverter = statByYearTeamConverter

            return this.database.value
        }
    }
}
