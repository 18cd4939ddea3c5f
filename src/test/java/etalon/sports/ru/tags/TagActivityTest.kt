/*
 * Robolectric tests of TagActivity for a tag id and title passed as extras, with Koin pointed at
 * the class-wide StubServer before each test. The first test checks that the screen lists the
 * title, then a news item's headline and text, then its poll. The second signs a user in, taps a
 * poll answer found by its exact text and checks that the vote count and percentages update.
 */
package etalon.sports.ru.tags

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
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
import org.robolectric.annotation.GraphicsMode
import org.talnotix.mu.idleUntil
import org.talnotix.mu.signIn
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TagActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    private fun start(): TagActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TagActivity::class.java)
            .putExtra("arg_tag_id", "104")
            .putExtra("arg_tag_title", "Kingsbridge Town")
        // setup() brings the activity to the visible state, so loading starts before this returns.
        return Robolectric.buildActivity(TagActivity::class.java, intent).setup().get()
    }

    private fun TagActivity.texts() = texts(window.decorView)

    /**
     * Depth-first search of the view tree: it returns the first TextView whose whole text equals
     * text, checking children in order, and null when none matches. A view that is neither a match
     * nor a ViewGroup yields null through the safe cast.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(text) }

    @Test
    fun showsTheNewsThatNameTheTagWithTheirPolls() {
        val activity = start()
        idleUntil { "Kingsbridge Town hold Stonebrook to a draw" in activity.texts() }
        assertEquals(
            listOf("Kingsbridge Town", "Kingsbridge Town hold Stonebrook to a draw",
                "A late equaliser gave Kingsbridge Town a point against Stonebrook Wanderers in a lively derby.",
                "Who was the best player?"),
            activity.texts().take(4)
        )
    }

    @Test
    fun aVoteIsSentAndThePollShowsTheVotesWithTheUsersOwn() {
        // Signing in before the screen starts means the vote is sent as that user.
        signIn("u1.test")
        val activity = start()
        // The double space between the answer and its percentage is part of the rendered text;
        // both the wait and withText need the exact string.
        idleUntil { "The Wanderers striker  39%" in activity.texts() }
        activity.window.decorView.withText("The Wanderers striker  39%")!!.performClick()
        // The voter count changing shows the vote's answer has reached the poll.
        idleUntil { "Voted: 24" in activity.texts() }
        val shown = activity.texts()
        // Both answers are checked after the vote, since both percentages change.
        assertTrue(shown.toString(), "The Wanderers striker  41%" in shown && "The Town keeper  58%" in shown)
    }
}
