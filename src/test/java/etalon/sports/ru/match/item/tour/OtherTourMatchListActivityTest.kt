/*
 * Opens OtherTourMatchListActivity for match 1101 through MatchIntentFactory, against the
 * StubServer bound to API_ROOT. It waits until the RecyclerView has children and compares the
 * whole ordered screen text. It then clicks one row and checks that the started intent opens
 * MatchActivity for that match.
 */
package etalon.sports.ru.match.item.tour

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.base.ui.MatchIntentFactory
import etalon.sports.ru.match.R
import etalon.sports.ru.match.item.MatchActivity
import org.junit.Assert.assertEquals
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
class OtherTourMatchListActivityTest {
    companion object {
        @get:ClassRule @JvmStatic val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })


    @Test
    fun listsTheOtherMatchesOfTheRoundAndOpensOne() {
        val intent = MatchIntentFactory(RuntimeEnvironment.getApplication()).otherTourIntent("1101")
        val activity = Robolectric.buildActivity(OtherTourMatchListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The round loads after setup, so the test waits for the first bound rows before reading
        // texts.
        idleUntil { list.childCount > 0 }
        // The round header comes first, and match 1101 itself is not among the listed rows.
        assertEquals(
            listOf("Round 1", "Ashford Athletic 0:0 Kingsbridge Town", "Westvale United 1:3 Stonebrook Wanderers"),
            texts(activity.window.decorView)
        )
        // List child 1 is the row that opens match 1103.
        list.getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MatchActivity::class.java.name, opened.component?.className)
        assertEquals("1103", opened.getStringExtra("id"))
    }
}
