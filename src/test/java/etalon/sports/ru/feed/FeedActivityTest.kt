package etalon.sports.ru.feed

import android.content.Intent
import android.widget.Button
import android.view.View
import android.view.ViewGroup
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.GraphicsMode
import org.talnotix.mu.idleUntil
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    private fun start(): FeedActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedActivity::class.java)
        return Robolectric.buildActivity(FeedActivity::class.java, intent).setup().get()
    }

    private fun FeedActivity.texts() = texts(window.decorView)

    private fun View.button(text: String): Button? = when {
        this is Button && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).button(text) }
        else -> null
    }

    @Test
    fun showsTheNewsNewestFirstUnderTheTabs() {
        val activity = start()
        idleUntil { activity.texts().any { it.startsWith("Cup final date confirmed") } }
        val shown = activity.texts()
        assertEquals(listOf("News", "Blogs (new)"), shown.take(2))
        assertTrue(shown[2].startsWith("Cup final date confirmed"))
        assertTrue(shown.last().startsWith("Kingsbridge Town hold Stonebrook to a draw"))
    }

    @Test
    fun theBlogsTabShowsThePostsWithTheInvitationToSignIn() {
        val activity = start()
        idleUntil { activity.texts().any { it.startsWith("Cup final date confirmed") } }
        activity.window.decorView.button("Blogs (new)")!!.performClick()
        idleUntil { activity.texts().any { it.startsWith("Three reasons City win the cup") } }
        val shown = activity.texts()
        assertEquals(listOf("News", "Blogs", "Write a post", "Sign in to write posts"), shown.take(4))
        assertTrue(shown[4].startsWith("Three reasons City win the cup\nAna"))
        assertFalse(shown.any { it.startsWith("Cup final date confirmed") })
    }
}
