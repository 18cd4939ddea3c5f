/*
 * Drives the blog post screen under Robolectric, with Koin's API_ROOT set to the StubServer's REST
 * root. The tests cover showing a post and its comments, sending a comment, the share and
 * commenter links in rows, deleting one's own post, and the menu of someone else's post. start()
 * opens a post by id and waits until a Likes text appears. The texts() extension scrolls the list
 * to its end first, so the last rows are bound before the window's texts are read. postMenu()
 * scrolls back to the top and taps the header row to open its popup. Tests that act as a user call
 * signIn before start.
 */
package etalon.sports.ru.blogs

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import blogpost.BlogPostAdapter
import blogpost.PostApi
import etalon.sports.ru.blogs.create.api.BlogPostApi
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import jd.CommentsFooter
import jd.CommentsHeader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.talnotix.mu.idleUntil
import org.talnotix.mu.signIn
import org.talnotix.mu.tapSpan
import org.talnotix.mu.texts
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlogPostActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    /** Opens the post; it loads once the window's enter animation is over. */
    private fun start(id: String): BlogPostActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BlogPostActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(BlogPostActivity::class.java, intent).setup().get()
        activity.onEnterAnimationComplete()
        // Advancing 300 ms of looper time lets delayed work queued after the animation run; each
        // poll in the wait then uses the extension texts(), which scrolls to the end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        idleUntil { activity.texts().any { it.startsWith("Likes") } }
        return activity
    }

    private fun BlogPostActivity.texts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvContent)
        // Scrolling to the last item makes the list bind the final rows, and idle lets the layout
        // finish before the texts are read.
        list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }
        shadowOf(Looper.getMainLooper()).idle()
        return texts(window.decorView)
    }

    /** Opens the menu of the post's header (its first row). */
    private fun BlogPostActivity.postMenu(): ShadowPopupMenu {
        val list = findViewById<RecyclerView>(R.id.rvContent)
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).performClick()
        return shadowOf(ShadowPopupMenu.getLatestPopupMenu())
    }

    @Test
    fun showsThePostAndItsComments() {
        val activity = start("p3")
        val list = activity.findViewById<RecyclerView>(R.id.rvContent)
        // The list goes back to the top to read the title, author and body, then texts() scrolls
        // to the end for the comments. Each comment reads as author and text joined by a newline.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val top = texts(activity.window.decorView)
        assertTrue(top.toString(), "Rovers need a striker" in top && "Rob" in top)
        assertTrue(top.toString(), "Redmill Rovers create chances every week, but nobody finishes them." in top)
        val end = activity.texts()
        assertTrue(end.toString(), "Mia\nAgreed, the chances are there." in end && "You\nThey should look at the youth team." in end)
    }

    @Test
    fun aSentCommentJoinsTheCommentsAlreadyShown() {
        // Signing in first lets the send button post as that user.
        signIn("me.test")
        val activity = start("p3")
        activity.findViewById<EditText>(R.id.editComment).setText("Give the youth a chance")
        activity.findViewById<ImageView>(R.id.imgSend).performClick()
        // Reads the adapter's current items on each call; orEmpty turns a null list into an empty
        // one.
        val items = { (activity.findViewById<RecyclerView>(R.id.rvContent).adapter as BlogPostAdapter).items.orEmpty() }
        idleUntil { items().any { it is CommentModel && it.text == "Give the youth a chance" } }
        // The new comment joins the existing section: there is still exactly one CommentsHeader,
        // and the new comment sits right before the last CommentsFooter.
        assertEquals(1, items().count { it is CommentsHeader })
        val footer = items().indexOfLast { it is CommentsFooter }
        assertEquals("Give the youth a chance", (items()[footer - 1] as CommentModel).text)
    }

    @Test
    fun theRowsShareThePostAndOpenACommenter() {
        val list = start("p3").findViewById<RecyclerView>(R.id.rvContent)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Tapping the Share span starts a chooser, and tapping a commenter's name starts a screen
        // that carries that user's id in user_id.
        tapSpan(list, "Share")
        assertEquals(Intent.ACTION_CHOOSER, app.nextStartedActivity.action)
        tapSpan(list, "Mia")
        assertEquals("u1", app.nextStartedActivity.getStringExtra("user_id"))
    }

    @Test
    fun theAuthorDeletesOwnPost() {
        signIn("me.test")
        // The post is published through BlogPostApi on the app's own Retrofit while signed in, and
        // the screen then opens it by the returned id.
        val api = get<Retrofit>(Retrofit::class.java).create(BlogPostApi::class.java)
        val id = runBlocking {
            api.publish(JsonObject().apply { addProperty("title", "My own post"); addProperty("text", "Written to be deleted.") }).id
        }
        val activity = start(id)
        // postMenu runs inside the wait, so every poll reopens the menu and reads its newest items
        // until item 4 is present.
        idleUntil { activity.postMenu().let { ShadowPopupMenu.getLatestPopupMenu().menu.findItem(4) != null } }
        val menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu())
        // The click listener is called directly with item 4, and then the confirmation dialog's
        // positive button is pressed.
        menu.onMenuItemClickListener.onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().menu.findItem(4))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once ltZero shows, the screen is empty, and fetching the post from the server afterwards
        // must fail.
        idleUntil { activity.findViewById<android.view.View>(R.id.ltZero).isShown }
        assertTrue(activity.findViewById<android.view.View>(R.id.ltZero).isShown)
        val posts = get<Retrofit>(Retrofit::class.java).create(PostApi::class.java)
        assertTrue(runCatching { runBlocking { posts.getBlogPost(id) } }.isFailure)
    }

    @Test
    fun anotherUsersPostCannotBeDeletedOrEdited() {
        val activity = start("p1")
        // Showing a user other than the author leaves the post menu with only the report entry.
        activity.showUser(me())
        activity.postMenu()
        val items = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("Report post"), (0 until items.size()).map { items.getItem(it).title.toString() })
    }

    /**
     * A user model with id me and name You; every other field is null, zero or empty.
     */
    private fun me() = UserAuthorizedModel(
        "me", "You", "You", null, null, null, 0, 0, 0, 0, 0, 0, emptyList(), null, null, null, null, null
    )
}
