/*
 * Match data lives in a Room database created once per process. Callers pass a context and eleven
 * type converters to getInstance, which stores them in companion lateinit fields and then reads a
 * lazy. On first read the lazy calls MatchDatabaseFactory, which registers those converter
 * instances and builds the database. The fields thus carry state from getInstance to the factory,
 * so all must be assigned before the lazy is first read.
 */
package etalon.sports.ru.match.db

import android.content.Context

import androidx.room.RoomDatabase

import etalon.sports.ru.betting.db.converter.MatchOddsListConverter
import etalon.sports.ru.match.db.converter.ChatMessagesConverter
import etalon.sports.ru.match.db.converter.EventsConverter
import etalon.sports.ru.match.db.converter.LastFiveConverter
import etalon.sports.ru.match.db.converter.LineupPositionLinesConverter
import etalon.sports.ru.match.db.converter.LineUpsConverter
import etalon.sports.ru.match.db.converter.MatchesConverter
import etalon.sports.ru.match.db.converter.OtherMatchesConverter
import etalon.sports.ru.match.db.converter.RefereesConverter
import etalon.sports.ru.match.db.converter.SummaryStatisticSeasonConverter
import etalon.sports.ru.match.db.converter.TeamSeasonConverter

abstract class MatchDatabase : RoomDatabase() {

    /**
     * Declared nullable, so callers must handle a null DAO.
     */
    abstract fun getMatchDao(): MatchDao?

    companion object {

        // Read by MatchDatabaseFactory when the lazy first runs; reading it before getInstance
        // assigns it throws UninitializedPropertyAccessException.
        internal lateinit var applicationContext: Context

        // This and the following converter fields are registered with Room by MatchDatabaseFactory
        // via addTypeConverter.
        internal lateinit var teamSeasonConverter: TeamSeasonConverter

        internal lateinit var summaryStatisticSeasonConverter: SummaryStatisticSeasonConverter

        internal lateinit var refereesConverters: RefereesConverter

        internal lateinit var otherMatchesConverter: OtherMatchesConverter

        internal lateinit var matchesConverter: MatchesConverter

        internal lateinit var lineUpsConverter: LineUpsConverter

        internal lateinit var lineupPositionLinesConverters: LineupPositionLinesConverter

        internal lateinit var lastFiveConverters: LastFiveConverter

        internal lateinit var eventsConverters: EventsConverter

        internal lateinit var chatMessagesConverters: ChatMessagesConverter

        internal lateinit var matchOddsLisConverter: MatchOddsListConverter

        // The arguments matter only on the first call, because the lazy builds the database once;
        // later calls overwrite the fields but get the same instance back.
        fun getInstance(
            context: Context,
            matchOddsLisConverter: MatchOddsListConverter,
            chatMessagesConverters: ChatMessagesConverter,
            eventsConverters: EventsConverter,
            lastFiveConverters: LastFiveConverter,
            lineupPositionLinesConverters: LineupPositionLinesConverter,
            lineUpsConverter: LineUpsConverter,
            matchesConverter: MatchesConverter,
            otherMatchesConverter: OtherMatchesConverter,
            refereesConverters: RefereesConverter,
            summaryStatisticSeasonConverter: SummaryStatisticSeasonConverter,
            teamSeasonConverter: TeamSeasonConverter
        ): MatchDatabase {
            // All assignments precede getDatabase, since the factory reads every field and an
            // unset one would throw.
            this.applicationContext = context
            this.matchOddsLisConverter = matchOddsLisConverter
            this.chatMessagesConverters = chatMessagesConverters
            this.eventsConverters = eventsConverters
            this.lastFiveConverters = lastFiveConverters
            this.lineupPositionLinesConverters = lineupPositionLinesConverters
            this.lineUpsConverter = lineUpsConverter
            this.matchesConverter = matchesConverter
            this.otherMatchesConverter = otherMatchesConverter
            this.refereesConverters = refereesConverters
            this.summaryStatisticSeasonConverter = summaryStatisticSeasonConverter
            this.teamSeasonConverter = teamSeasonConverter
            // Kotlin's default lazy is synchronized, so concurrent first calls still build the
            // database at most once.
            return getDatabase()
        }

        /**
         * Returns matches database on lazy delegate
         */
        private val databaseLazy = lazy { MatchDatabaseFactory.create() }

        /**
         * Function that return MatchDatabase
         */
        private fun getDatabase() = databaseLazy.value
    }
}
