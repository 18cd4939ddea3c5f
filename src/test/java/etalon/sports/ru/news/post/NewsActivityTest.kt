/*
 * Opens article n1 in NewsActivity against the StubServer and checks its blocks, its comments and
 * the actions its rows offer. The article is a RecyclerView, so only bound rows have views.
 * texts() therefore scrolls to the last item and idles before reading, which brings the comments
 * into view. start() completes the enter animation by hand because loading waits for it. Which
 * user signs in before start decides the author shown on sent comments and questions.
 */
package etalon.sports.ru.news.post

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import bm.YoutubeBlock
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.news.R
import jd.CommentsFooter
import jd.CommentsHeader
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
import org.robolectric.shadows.ShadowDialog
import org.talnotix.mu.idleUntil
import org.talnotix.mu.signIn
import org.talnotix.mu.tapSpan
import org.talnotix.mu.texts
import zh.NewsAdapter

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    /** Opens article n1; the article loads once the window's enter animation is over. */
    private fun start(): NewsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsActivity::class.java).putExtra("id", "n1")
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        // Called by hand because the article only loads after this callback; without it the
        // comments header never shows.
        activity.onEnterAnimationComplete()
        // Advances 300 ms of looper time so work delayed after the animation runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        idleUntil { "Comments" in activity.texts() }
        return activity
    }

    private fun NewsActivity.texts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rvGallery)
        // Binds the last rows, where the comments sit; itemCount - 1 relies on the article having
        // loaded at least one item.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        return texts(window.decorView)
    }

    @Test
    fun showsTheArticlesBlocksPollAndComments() {
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.rvGallery)
        // Scrolls back to the top so the title and lead paragraph are bound again.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val top = texts(activity.window.decorView)
        assertTrue(top.toString(), top.any { it.startsWith("Kingsbridge Town hold Stonebrook to a draw") })
        assertTrue(top.toString(), "A late equaliser gave Kingsbridge Town a point against Stonebrook Wanderers in a lively derby." in top)
        val end = activity.texts()
        // Each comment row reads as its author, a newline, then its text.
        assertTrue(end.toString(), "Mia\nWhat a finish at the end!" in end && "Rob\nWanderers deserved more." in end)
    }

    @Test
    fun aWrittenCommentIsSentAndShownInTheListAsTheSignedInUsers() {
        signIn("u1.test")
        val activity = start()
        activity.findViewById<EditText>(R.id.editComment).setText("Town were the better side")
        activity.findViewById<ImageView>(R.id.imgSend).performClick()
        // The new comment appears under the signed-in user's name, in the same author-newline-text
        // form.
        idleUntil { "Mia\nTown were the better side" in activity.texts() }
        assertTrue(activity.texts().toString(), "Mia\nTown were the better side" in activity.texts())
        val items = (activity.findViewById<RecyclerView>(R.id.rvGallery).adapter as NewsAdapter).items!!
        // A single CommentsHeader shows the comment joined the existing section instead of opening
        // a new one.
        assertEquals(1, items.count { it is CommentsHeader })
        // The sent comment is the last comment, directly before the CommentsFooter.
        assertEquals("Town were the better side", (items[items.indexOfLast { it is CommentsFooter } - 1] as CommentModel).text)
    }

    @Test
    fun theRowsShowTheVideoShareOpenTheCommenterAndTheAuthorAndAskTheAuthor() {
        signIn("me.test")
        val activity = start()
        val list = activity.findViewById<RecyclerView>(R.id.rvGallery)
        // Finds the video row by YoutubeBlock equality, then scrolls to it so its view holder gets
        // bound.
        val video = (list.adapter as NewsAdapter).items!!.indexOf(YoutubeBlock("M7lc1UVf-VE"))
        list.scrollToPosition(video)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.findViewHolderForAdapterPosition(video)!!.itemView is YouTubePlayerView)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each tap starts one activity, and nextStartedActivity consumes it, so every check pairs
        // with the tap just before it.
        tapSpan(list, "Share")
        assertEquals(Intent.ACTION_CHOOSER, app.nextStartedActivity.action)
        tapSpan(list, "Mia")
        // A commenter's name opens the profile screen with that commenter's user id.
        assertEquals("u1", app.nextStartedActivity.getStringExtra("user_id"))
        tapSpan(list, "Sam Carter")
        assertEquals("ed1", app.nextStartedActivity.getStringExtra("user_id"))
        tapSpan(list, "a question")
        // The question link opens an AlertDialog, and its input field is found by searching the
        // dialog's view tree.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.editText()!!.setText("Who starts in goal next week?")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The asked question is listed under "You", in the same author-newline-text form as
        // comments.
        idleUntil { "You\nWho starts in goal next week?" in activity.texts() }
        assertTrue(activity.texts().toString(), "You\nWho starts in goal next week?" in activity.texts())
    }

    /**
     * Returns this view if it is an EditText; otherwise it searches the children depth first and
     * returns null when none exists.
     */
    private fun View.editText(): EditText? = this as? EditText ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.editText() }

    @Test
    fun aBlankCommentCannotBeSent() {
        val activity = start()
        val send = activity.findViewById<ImageView>(R.id.imgSend)
        // Whitespace-only input counts as blank and keeps send disabled, while any visible text
        // enables it.
        activity.findViewById<EditText>(R.id.editComment).setText("   ")
        assertFalse(send.isEnabled)
        activity.findViewById<EditText>(R.id.editComment).setText("Fine")
        assertTrue(send.isEnabled)
    }
}
