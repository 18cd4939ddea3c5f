/*
 * Runs FeedActivity against a StubServer bound to API_ROOT and reads the screen as an ordered list
 * of texts. The first "News" splits that list: texts before it belong to the match carousel, and
 * texts from it on are the tabs and the list below. Each test waits for the first headline before
 * asserting. The tests cover news order, the blogs tab with its sign-in prompt, and what a tap on
 * a match, a photo or an author opens.
 */
package etalon.sports.ru.feed

import android.content.Intent
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.match.item.MatchActivity
import etalon.sports.ru.news.list.NewsViewHolder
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
import org.robolectric.Shadows.shadowOf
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

    /** The texts under the carousel of matches. */
    private fun FeedActivity.texts() = texts(window.decorView).dropWhile { it != "News" }

    /**
     * Searches depth first for the first TextView whose text equals text exactly. It returns null
     * when none matches, so callers either use !! or wait until it is non-null.
     */
    private fun View.view(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).view(text) }
        else -> null
    }

    @Test
    fun showsTheNewsNewestFirstUnderTheTabs() {
        val activity = start()
        idleUntil { activity.texts().any { it.startsWith("Cup final date confirmed") } }
        val shown = activity.texts()
        // The tab reads "Blogs (new)" before it is opened and "Blogs" afterwards, as the next test
        // expects.
        assertEquals(listOf("News", "Blogs (new)"), shown.take(2))
        // startsWith pins only the headline at the start of each row's text, newest first.
        assertTrue(shown[2].startsWith("Cup final date confirmed"))
        assertTrue(shown[3].startsWith("Harbor City sign a new goalkeeper"))
    }

    @Test
    fun theBlogsTabShowsThePostsWithTheInvitationToSignIn() {
        val activity = start()
        idleUntil { activity.texts().any { it.startsWith("Cup final date confirmed") } }
        activity.window.decorView.view("Blogs (new)")!!.performClick()
        idleUntil { activity.texts().any { it.startsWith("Three reasons City win the cup") } }
        val shown = activity.texts()
        // No signIn was done, so the blogs header offers the write button and the sign-in
        // invitation before the first post and its author.
        assertEquals(listOf("News", "Blogs", "Write a post", "Sign in to write posts"), shown.take(4))
        assertEquals(listOf("Three reasons City win the cup", "Ana"), shown.subList(4, 6))
        // Opening the blogs tab replaces the news rows rather than adding to them.
        assertFalse(shown.any { it.startsWith("Cup final date confirmed") })
    }

    @Test
    fun theCarouselsMatchANewsPhotoAndAnAuthorOpenTheirScreens() {
        val activity = start()
        idleUntil { activity.texts().any { it.startsWith("Cup final date confirmed") } }
        val carousel = texts(activity.window.decorView).takeWhile { it != "News" }
        // Nine carousel texts: the first two are live matches, each a score line with "Live" on a
        // second line, and the third is a fixture with a dash instead of a score.
        assertEquals(9, carousel.size)
        assertEquals(listOf("Kingsbridge Town 1:1 Stonebrook Wanderers\nLive", "Lakeside Albion 1:0 Eastport City\nLive"), carousel.take(2))
        assertTrue(carousel[2].startsWith("Millbrook Rangers - Greenfield Sporting\n"))
        val root = activity.window.decorView
        root.view(carousel[0])!!.performClick()
        val match = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The first live match opens MatchActivity with id 1108 in the id extra.
        assertEquals(MatchActivity::class.java.name to "1108", match.component?.className to match.getStringExtra("id"))

        // Adapter position 2 is a news row with a photo; clicking it opens ImageFullscreenActivity
        // with that item's image URL.
        val list = activity.findViewById<RecyclerView>(R.id.rvNews)
        (list.findViewHolderForAdapterPosition(2) as NewsViewHolder).photo.performClick()
        val photo = shadowOf(activity).nextStartedActivity
        assertEquals("etalon.sports.ru.content.utils.ImageFullscreenActivity", photo.component?.className)
        assertTrue(photo.getStringExtra("photo_url")!!.endsWith("/img/news-n3.png"))

        root.view("Blogs (new)")!!.performClick()
        // Waits for the blog author's name, since the posts load after the tab switch.
        idleUntil { root.view("Ana") != null }
        root.view("Ana")!!.performClick()
        // The author's name opens the profile link of user u3 as the intent data.
        assertEquals("https://sports-portal.example/en/profile/u3", shadowOf(activity).nextStartedActivity.dataString)
    }
}
