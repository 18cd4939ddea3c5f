package etalon.sports.ru.tags

import android.content.Intent
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun start(): TagActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TagActivity::class.java)
            .putExtra("arg_tag_id", "manchester_united")
            .putExtra("arg_tag_title", "Harbor City FC")
        return Robolectric.buildActivity(TagActivity::class.java, intent).setup().get()
    }

    private fun TagActivity.texts() = texts(window.decorView)

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.withText(text) }

    @Test
    fun showsTheNewsThatNameTheTagWithTheirPolls() {
        val activity = start()
        idleUntil { "Harbor City sign a new goalkeeper" in activity.texts() }
        assertEquals(
            listOf("Harbor City FC", "Harbor City sign a new goalkeeper",
                "Harbor City FC have signed a goalkeeper on a three-year deal ahead of the cup final.",
                "Is the new goalkeeper a good signing?"),
            activity.texts().take(4)
        )
    }

    @Test
    fun aVoteIsSentAndThePollShowsTheVotesWithTheUsersOwn() {
        val activity = start()
        idleUntil { "Not needed" in activity.texts() }
        activity.window.decorView.withText("Not needed")!!.performClick()
        idleUntil { "Not needed: 6 (your vote)" in activity.texts() }
        val shown = activity.texts()
        assertTrue(shown.toString(), "Not needed: 6 (your vote)" in shown && "A good signing: 12" in shown)
    }
}
