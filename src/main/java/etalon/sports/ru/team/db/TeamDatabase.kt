/*
 * Keeps one Room database of teams per process, whose builder registers three converters for the
 * last-five, current-tournament and roster columns. getInstance stores the context and converters
 * in the companion's lateinit fields and then reads the lazy database. The first read builds the
 * database from those fields. Later reads return the same instance, whatever arguments they pass.
 */
package etalon.sports.ru.team.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import etalon.sports.ru.team.db.converter.CurrentTournamentsConverter
import etalon.sports.ru.team.db.converter.LastFiveConverter
import etalon.sports.ru.team.db.converter.RosterConverter

abstract class TeamDatabase : RoomDatabase() {
    abstract fun getTeamDao(): TeamDao

    companion object {
        // Built on first access; getInstance sets the context and converters before that.
        private val database: TeamDatabase by lazy {
            // The context comes from the first getInstance call, so the database file name is
            // fixed for the life of the process.
            Room.databaseBuilder(applicationContext, TeamDatabase::class.java, "team_database")
                .addTypeConverter(lastFiveConverter)
                .addTypeConverter(currentTournamentsConverter)
                .addTypeConverter(rosterConverter)
                .fallbackToDestructiveMigration()
                .build()
        }

        private lateinit var applicationContext: Context
        private lateinit var lastFiveConverter: LastFiveConverter
        private lateinit var currentTournamentsConverter: CurrentTournamentsConverter
        private lateinit var rosterConverter: RosterConverter

        fun getInstance(
            context: Context,
            lastFiveConverter: LastFiveConverter,
            currentTournamentsConverter: CurrentTournamentsConverter,
            rosterConverter: RosterConverter,
        ): TeamDatabase {
            // All four assignments must come before the lazy database is read, or building it
            // would hit an uninitialized lateinit field and throw.
            applicationContext = context
            this.lastFiveConverter = lastFiveConverter
            this.currentTournamentsConverter = currentTournamentsConverter
            this.rosterConverter = rosterConverter
            return database
        }
    }
}
