/*
 * Builds the app's Room database through AppDatabase.create with every type converter, each given
 * one shared Gson, and counts the tables SQLite reports. The count leaves out the bookkeeping
 * tables of Android and Room, so it reflects only the database's own tables, eighteen.
 */
package etalon.valvorix.com.db_module

import com.google.gson.Gson
import etalon.valvorix.com.db_module.converters.ChatListConverter
import etalon.valvorix.com.db_module.converters.ChatMessagesConverters
import etalon.valvorix.com.db_module.converters.CommentChildConverter
import etalon.valvorix.com.db_module.converters.CurrentTournamentsConverter
import etalon.valvorix.com.db_module.converters.EventsConverters
import etalon.valvorix.com.db_module.converters.LastFiveConverter
import etalon.valvorix.com.db_module.converters.LastFiveConverters
import etalon.valvorix.com.db_module.converters.LastMatchesConverter
import etalon.valvorix.com.db_module.converters.LineupPositionLinesConverters
import etalon.valvorix.com.db_module.converters.LineupsConverters
import etalon.valvorix.com.db_module.converters.MatchOddListConverter
import etalon.valvorix.com.db_module.converters.MatchesConverter
import etalon.valvorix.com.db_module.converters.NationalityConverter
import etalon.valvorix.com.db_module.converters.OtherTourMatchConverters
import etalon.valvorix.com.db_module.converters.PlayerCareersConverter
import etalon.valvorix.com.db_module.converters.PlayerSeasonStatConverter
import etalon.valvorix.com.db_module.converters.RefereesConverters
import etalon.valvorix.com.db_module.converters.RosterConverter
import etalon.valvorix.com.db_module.converters.StatByYearTeamConverter
import etalon.valvorix.com.db_module.converters.SummaryStatisticSeasonConverter
import etalon.valvorix.com.db_module.converters.TeamSeasonConverter
import etalon.valvorix.com.db_module.converters.TeamStandingLineConverters
import etalon.valvorix.com.db_module.converters.UserRoleTypeConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun createOpensTheDatabaseWithTheEighteenTablesOfItsImpl() {
        val gson = Gson()
        // The converters are passed positionally in the order create declares them;
        // CommentChildConverter is the only one built without Gson.
        val database = AppDatabase.create(
            RuntimeEnvironment.getApplication(), ChatListConverter(gson), UserRoleTypeConverter(gson),
            MatchOddListConverter(gson), ChatMessagesConverters(gson), EventsConverters(gson),
            LineupPositionLinesConverters(gson), LineupsConverters(gson), MatchesConverter(gson),
            OtherTourMatchConverters(gson), RefereesConverters(gson), SummaryStatisticSeasonConverter(gson),
            TeamSeasonConverter(gson), CommentChildConverter(), TeamStandingLineConverters(gson),
            LastFiveConverter(gson), CurrentTournamentsConverter(gson), RosterConverter(gson), LastFiveConverters(gson),
            LastMatchesConverter(gson), NationalityConverter(gson), PlayerCareersConverter(gson), PlayerSeasonStatConverter(gson),
            StatByYearTeamConverter(gson)
        )
        // android_metadata is added by Android's SQLite helper and room_master_table by Room for
        // its schema identity hash; both are excluded so only entity tables count.
        val sql = "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table')"
        // Asking for the writable database opens it, which makes Room create the schema; use
        // closes the cursor afterwards.
        database.openHelper.writableDatabase.query(sql).use {
            // count(*) always returns exactly one row, so moving to the first row always succeeds.
            it.moveToFirst()
            assertEquals(18, it.getInt(0))
        }
    }
}
