/*
 * Drives CreateBlogPostActivity under Robolectric against a StubServer whose REST root is bound to
 * API_ROOT in Koin before each test. Each test signs in with TOKEN or leaves the session empty,
 * then starts the activity for an empty post id. It then either inspects what the WebView loaded
 * or calls saveDraft or publish on the JavaScript bridge registered as Android. Results are
 * checked by fetching the editor page from the server with the same token header, so drafts and
 * posts must round-trip through the server.
 */
package etalon.sports.ru.blogs.create

import android.content.Intent
import android.webkit.WebView
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.blogs.R
import gc.WysiwygJSInterface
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
import java.net.HttpURLConnection
import java.net.URL
import org.talnotix.mu.idleUntil
import org.talnotix.mu.signIn

@RunWith(RobolectricTestRunner::class)
class CreateBlogPostActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()

        /** A session of the stand-in's user u1, as sign-in gives it. */
        const val TOKEN = "u1.session"
    }

    /**
     * Runs before each test, so API_ROOT resolves to this server's root when the activity asks
     * Koin for it.
     */
    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    private fun start(): CreateBlogPostActivity {
        // An empty arg_blog_post_id opens the editor for a new post, whose URL ends at editor/
        // with no id segment.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateBlogPostActivity::class.java)
            .putExtra("arg_blog_post_id", "")
        return Robolectric.buildActivity(CreateBlogPostActivity::class.java, intent).setup().get()
    }

    private fun CreateBlogPostActivity.webView() = shadowOf(findViewById<WebView>(R.id.wv_wysiwyg))

    /** What the page's script calls. */
    private fun CreateBlogPostActivity.bridge() = webView().getJavascriptInterface("Android") as WysiwygJSInterface

    /** The editor page as the stand-in serves it to the signed-in user. */
    private fun editorPage(postId: String = ""): String {
        // Maps an empty id to the editor root and any other id to a trailing segment; for example,
        // postId "7" gives editor/7/.
        val path = if (postId.isEmpty()) "" else "$postId/"
        val connection = URL("${server.restRoot}manutd/blogs/editor/$path").openConnection() as HttpURLConnection
        // Sends the session header so the server answers as the signed-in user and includes that
        // user's saved draft.
        connection.setRequestProperty("X-Auth-Token", TOKEN)
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun loadsTheEditorPageWithTheSessionToken() {
        signIn(TOKEN)
        val web = start().webView()
        assertEquals("${server.restRoot}manutd/blogs/editor/", web.lastLoadedUrl)
        assertEquals(TOKEN, web.lastAdditionalHttpHeaders["X-Auth-Token"])
    }

    @Test
    fun savesTheDraftThatTheEditorReopensWith() {
        signIn(TOKEN)
        start().bridge().saveDraft("""{"id": "", "title": "Half-time thoughts", "text": "Still level."}""")
        idleUntil { "Half-time thoughts" in editorPage() }
        assertTrue("Half-time thoughts" in editorPage())
    }

    @Test
    fun publishesThePostAndOpensIt() {
        signIn(TOKEN)
        val activity = start()
        activity.bridge().publish("""{"id": "", "title": "A derby to remember", "text": "What a night."}""")
        // peek does not consume the recorded intent, so the next line still reads the started
        // activity.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val post = shadowOf(activity).nextStartedActivity
        assertEquals("etalon.sports.ru.blogs.BlogPostActivity", post.component!!.className)
        // Feeds the opened post's id extra back to the server, which shows the post was stored
        // under that id.
        assertTrue("A derby to remember" in editorPage(post.getStringExtra("id")!!))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun publishingWithoutSessionShowsTheError() {
        // There is no signIn call here, so publish runs without a session and must end on the
        // error view with no activity started.
        val activity = start()
        activity.bridge().publish("""{"id": "", "title": "A derby to remember", "text": "What a night."}""")
        idleUntil { activity.findViewById<android.view.View>(R.id.inc_error).isShown }
        assertTrue(activity.findViewById<android.view.View>(R.id.inc_error).isShown)
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}
