/*
 * Robolectric tests that open the match screen through the app's own intent, against a stub HTTP
 * server that Koin serves as the API root. Each test builds the activity, then pumps the main
 * looper with short sleeps until loading settles. It then checks the visible texts, the stored
 * database rows or the pager adapter.
 */
package etalon.sports.ru.match.item

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.match.R
import etalon.valvorix.com.db_module.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MatchActivityTest {
    companion object {
        /**
         * One stub server is shared by every test in the class, as a class rule.
         */
        @get:ClassRule @JvmStatic val server = StubServer()
    }

    /**
     * This runs before each test, so the activity is created only after Koin points its network
     * calls at the stub.
     */
    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    /** Opens the match screen by the intent that the app builds, and waits until it shows [text]. */
    private fun screenOf(matchId: String, text: String): List<String> {
        val intent = MatchIntentFactory(RuntimeEnvironment.getApplication()).createMatchIntent(matchId)
        val activity = Robolectric.buildActivity(MatchActivity::class.java, intent).setup().get()
        // This polls up to 100 times at 50 ms, about five seconds. The sleep lets background
        // loading progress, and idle runs the posted main-thread work. If the text never appears,
        // the current texts are still returned, so failed assertions print them.
        repeat(100) {
            if (text in texts(activity.window.decorView)) return texts(activity.window.decorView)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return texts(activity.window.decorView)
    }

    @Test
    fun showsTheScoreTheEventsAndTheLineups() {
        val texts = screenOf("1101", "1 Tom Hale, GK")
        assertTrue(texts.toString(), "Harbor City FC 2:1 Redmill Rovers" in texts)
        assertTrue(texts.toString(), "77' Goal 2:1 Will Croft (Hugo Vance)" in texts)
        assertTrue(texts.toString(), "1 Tom Hale, GK" in texts && "13 Pete Dunn, FW" in texts)
    }

    @Test
    fun keepsTheLoadedMatchInTheDatabase() {
        screenOf("1101", "1 Tom Hale, GK")
        val database = GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase
        // This joins three tables on the match id, so all three must hold a row for 1101.
        val sql = "SELECT m.home_team_name, s.statistic_home_score, l.away_formation_code FROM match_table m " +
            "JOIN summary_match_table s ON s.id = m.id JOIN lineup_match_table l ON l.id = m.id WHERE m.id = ?"
        database.query(sql, arrayOf("1101")).use {
            assertTrue(it.moveToFirst())
            // Columns are read as strings, so the score 2 compares as "2".
            assertEquals(listOf("Harbor City FC", "2", "4-4-2"), (0..2).map(it::getString))
        }
    }

    @Test
    fun anUnknownMatchShowsTheServerError() {
        val texts = screenOf("999", "Server error")
        assertTrue(texts.toString(), "Server error" in texts)
    }

    @Test
    fun aScreenClosedWhileItsMatchLoadsTakesNoTabs() {
        val intent = MatchIntentFactory(RuntimeEnvironment.getApplication()).createMatchIntent("1101")
        // Only create() runs before destroy, so the load is still pending. The 40 rounds of about
        // two seconds let a late result arrive. The assertion requires an adapter that exists with
        // no pages, because a null count would fail.
        val controller = Robolectric.buildActivity(MatchActivity::class.java, intent).create()
        controller.destroy()
        repeat(40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, controller.get().findViewById<ViewPager>(R.id.view_pager).adapter?.count)
    }
}
