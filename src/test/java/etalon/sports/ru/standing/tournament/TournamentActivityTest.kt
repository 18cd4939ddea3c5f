/*
 * Robolectric tests of TournamentActivity for a season id passed as "season_id", with Koin pointed
 * at the class-wide StubServer before each test. lines() reads the team name of every row the
 * standings list currently holds. The tests cover the season header, filter chips and
 * achievements, switching to the third chip and the highlighted row, showing earlier-loaded
 * standings when the REST client reaches no server, and the error state for an unknown season.
 */
package etalon.sports.ru.standing.tournament

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.standing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.talnotix.mu.idleUntil
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TournamentActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })


    private fun start(seasonId: String): TournamentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TournamentActivity::class.java).putExtra("season_id", seasonId)
        return Robolectric.buildActivity(TournamentActivity::class.java, intent).setup().get()
    }

    /**
     * Reads only the RecyclerView's attached children, so it returns the rows laid out on screen
     * in display order, not every adapter item.
     */
    private fun TournamentActivity.lines() = findViewById<RecyclerView>(R.id.rv_standing).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.standing_team).text.toString() }
    }

    @Test
    fun showsTheSeasonsStandingsWithTheClubsAchievements() {
        val activity = start("11")
        // The texts are joined with line breaks, so the check matches whether the achievement
        // lines sit in one multi-line view or in adjacent views.
        idleUntil { "Top scorer: S. Baker (3)" in texts(activity.window.decorView).joinToString("\n") }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("2025/26", "All", "Home", "Away")))
        assertTrue("Top scorer: S. Baker (3)\nTop assists: W. Croft (1)" in shown.joinToString("\n"))
        assertEquals(listOf("Harbor City FC", "Kingsbridge Town", "Stonebrook Wanderers"), activity.lines().take(3))
    }

    @Test
    fun theAwayChipShowsTheAwayStandingsWithTheClubHighlighted() {
        val activity = start("11")
        val chips = activity.findViewById<ChipGroup>(R.id.season_group)
        // The chips are added after loading, so the test waits for all three before checking the
        // one at index 2, the third chip.
        idleUntil { chips.childCount == 3 }
        (chips.getChildAt(2) as Chip).isChecked = true
        // Waits for the first row to change, which shows the list was rebound with the standings
        // for the checked chip.
        idleUntil { activity.lines().firstOrNull() == "Stonebrook Wanderers" }
        assertEquals(listOf("Stonebrook Wanderers", "Harbor City FC"), activity.lines().take(2))
        val list = activity.findViewById<RecyclerView>(R.id.rv_standing)
        // The highlighted club row is marked with the activated state; it is the second row in
        // this order.
        assertTrue(list.getChildAt(1).isActivated)
    }

    @Test
    fun withoutAConnectionTheStandingsLoadedBeforeAreShown() {
        val first = start("11")
        // The first screen must finish loading so the standings are already stored before the
        // network is taken away.
        idleUntil { "Westvale United" in texts(first.window.decorView) }
        // The REST client of the screens loaded from now on reaches no server.
        loadKoinModules(module {
            // Builds a Retrofit with the same Gson converter, taking Gson from Koin through get(),
            // so only the base URL differs.
            single<Retrofit> { Retrofit.Builder().baseUrl("http://127.0.0.1:9/").addConverterFactory(GsonConverterFactory.create(get())).build() }
        })
        val activity = start("11")
        idleUntil { "Westvale United" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("2025/26", "Harbor City FC", "Westvale United")))
    }

    @Test
    fun anUnknownSeasonShowsTheErrorState() {
        val activity = start("999")
        // An unknown season id makes the screen show its error text together with a retry action.
        idleUntil { "Could not load the table" in texts(activity.window.decorView) }
        assertTrue("Retry" in texts(activity.window.decorView))
    }
}
