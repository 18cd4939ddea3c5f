/*
 * Robolectric tests of SquadActivity that bind API_ROOT in Koin to the class-wide StubServer
 * before each test, start the screen and read every text on its window. One test checks the
 * position headers at the top and the loan section as the last rows after scrolling. The other
 * loads the squad once, then rebuilds the Koin modules over a root with no server and checks that
 * a second screen still shows the squad with a no-connection notice.
 */
package etalon.sports.ru.player.list

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.base.module.baseModule
import etalon.sports.ru.player.R
import etalon.sports.ru.player.module.playerDataModule
import etalon.sports.ru.player.module.playerModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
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
class SquadActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })


    private fun start(): SquadActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SquadActivity::class.java)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the screen it returns is already laid out and has begun loading.
        return Robolectric.buildActivity(SquadActivity::class.java, intent).setup().get()
    }

    private fun SquadActivity.texts() = texts(window.decorView)

    @Test
    fun showsTheClubsSquadByPositionWithThePlayersItHasOutOnLoanLast() {
        val activity = start()
        // The squad arrives asynchronously, so the test waits for a player row before reading the
        // texts.
        idleUntil { "Tom Hale" in activity.texts() }
        val shown = activity.texts()
        assertEquals(listOf("Squad", "Goalkeepers", "1", "Tom Hale", "4 matches", "Defenders"), shown.take(6))

        val list = activity.findViewById<RecyclerView>(R.id.rvSquad)
        // Scrolling to the last adapter position makes the RecyclerView bind the final rows;
        // idling the main looper lets that layout pass run before the texts are read again.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        // takeLast(4).take(3) drops the very last text on the window and checks the three before
        // it.
        assertEquals(listOf("Out on loan", "13", "Luca Young"), activity.texts().takeLast(4).take(3))
    }

    @Test
    fun theSavedSquadIsShownWhenTheServerCannotBeReached() {
        val first = start()
        idleUntil { "Tom Hale" in first.texts() }
        // The next screen's API and repository are made anew, over a root where no server answers;
        // the shared REST client is made anew too, so that no later test finds this one's.
        unloadKoinModules(listOf(baseModule, playerModule, playerDataModule))
        loadKoinModules(listOf(baseModule, module { single(API_ROOT) { "http://127.0.0.1:1/" } }))

        val activity = start()
        idleUntil { "Tom Hale" in activity.texts() }
        val shown = activity.texts()
        // The whole text list is passed as the failure message, so a failing run prints what the
        // screen actually held.
        assertTrue(shown.toString(), "No connection: the saved squad is shown" in shown && "Goalkeepers" in shown)
    }
}
