/*
 * A Robolectric test of HomeTournamentActivity, opened from a match with a tournament id, an enemy
 * club id and a match id as extras, while Koin points API_ROOT at the class-wide StubServer. It
 * waits for the table to load, then checks that both clubs and another team appear and that the
 * achievements shown belong to the club passed as enemy_id.
 */
package etalon.sports.ru.standing.tournament.home

import android.content.Intent
import android.os.Looper
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import org.junit.Assert.assertFalse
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
import org.talnotix.mu.idleUntil
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTournamentActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })


    /** Match 1107 (Harbor City FC v Ashford Athletic) is of tournament 1's current season. */
    @Test
    fun showsTheCurrentTableOfTheMatchsTournamentWithTheEnemysAchievements() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeTournamentActivity::class.java)
            .putExtra("home_tournament_id", "1").putExtra("enemy_id", "103").putExtra("match_id", "1107")
        // setup() starts loading at once; the table arrives later, hence the wait that follows.
        val activity = Robolectric.buildActivity(HomeTournamentActivity::class.java, intent).setup().get()
        idleUntil { "Westvale United" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("Harbor City FC", "Ashford Athletic", "Westvale United")))
        assertTrue("Top scorer: N. Weiss (1)" in shown.joinToString("\n"))
        // The negative check shows that the top scorer of another club in the same table is not
        // shown, so the achievements block is limited to the enemy club.
        assertFalse("S. Baker" in shown.joinToString("\n"))
    }
}
