/*
 * Robolectric tests of PlayerActivity against the class-wide StubServer, which Koin is pointed at
 * before each test. Each test opens the screen for a player id passed as the "player_id" extra and
 * reads the window's texts. The tests check which fragment fills fragment_container for a player
 * of the club and for one of another club, that recreating the screen leaves a single fragment in
 * the container, and that an unknown id shows the error state.
 */
package etalon.sports.ru.player.profile

import android.content.Intent
import android.os.Looper
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.player.R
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
import org.talnotix.mu.idleUntil
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    /**
     * Polls up to 100 times, 50 ms apart, until the text until appears, and returns the activity
     * with the texts seen at that moment. If it never appears, the texts at the end are returned
     * anyway, so the assertions fail on what the screen really showed.
     */
    private fun start(playerId: String, until: String): Pair<PlayerActivity, List<String>> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("player_id", playerId)
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        repeat(100) {
            if (until in texts(activity.window.decorView)) return activity to texts(activity.window.decorView)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity to texts(activity.window.decorView)
    }

    @Test
    fun showsThePlayersProfileAndCareer() {
        val (activity, shown) = start("10109", "Seb Baker")
        assertEquals(listOf("Seb Baker", "Forward", "4 matches, 4 goals, 1 assists", "Career", "Harbor City FC, #9, 4 matches, 4 goals"), shown.take(5))
        // The is check passes for BrandedPlayerProfileFragment or any subclass of it.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is BrandedPlayerProfileFragment)
    }

    @Test
    fun aPlayerOfAnotherClubGetsThePlainProfile() {
        val (activity, shown) = start("10413", "Luca Young")
        assertTrue(shown.toString(), "Kingsbridge Town, #13, on loan from Harbor City FC, 1 matches, 0 goals" in shown)
        // Compares the exact class instead of using is, so a subclass of PlayerProfileFragment in
        // the container would fail this check.
        assertEquals(PlayerProfileFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
    }

    @Test
    fun aRecreatedScreenHoldsOneProfile() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("player_id", "10413")
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        // Recreating before the first fragment is attached would test nothing, so the test first
        // waits for one to fill the container.
        idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) != null }
        controller.recreate()
        val fragments = controller.get().supportFragmentManager
        val restored = fragments.findFragmentById(R.id.fragment_container)
        // After recreate() the test waits until the container holds a different instance from the
        // one found just after recreation, so any fragment added after loading is counted too. If
        // a second profile were added, the count below would be 2, not 1.
        idleUntil { fragments.findFragmentById(R.id.fragment_container) !== restored }
        assertEquals(1, fragments.fragments.count { it.id == R.id.fragment_container })
    }

    @Test
    fun anUnknownPlayerShowsTheErrorState() {
        val (_, shown) = start("99999", "Server error")
        // An exact list means the error state is the only thing on the screen.
        assertEquals(listOf("Server error", "Retry", "Notify us"), shown)
    }
}
