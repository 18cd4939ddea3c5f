/*
 * Starts ChatActivity for a fixed chat id and title against a StubServer bound to API_ROOT, then
 * reads what the window shows. One test waits for the first message and compares the first four
 * texts in order. The other checks that the privacy cover hides once accepted and stays hidden for
 * a later activity instance.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import android.content.Intent
import android.view.View
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.base.module.API_ROOT
import etalon.sports.ru.chat.R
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
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    private fun start(): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtra("arg_chat_id", "chat-1108")
            .putExtra("arg_chat_title", "Kingsbridge Town v Stonebrook Wanderers")
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheChatsMessagesWithTheirAuthors() {
        val activity = start()
        idleUntil { "Kick-off! Come on Town!" in texts(activity.window.decorView) }
        val shown = texts(activity.window.decorView)
        // The expected order is title first, then each author directly before their message.
        assertEquals(listOf("Kingsbridge Town v Stonebrook Wanderers", "Mia", "Kick-off! Come on Town!", "Rob"), shown.take(4))
    }

    @Test
    fun theChatRulesCoverTheChatUntilAccepted() {
        val first = start()
        val privacy = first.findViewById<View>(R.id.incPrivacy)
        assertEquals(View.VISIBLE, privacy.visibility)
        first.findViewById<View>(R.id.btnPrivacyAccept).performClick()
        assertEquals(View.GONE, privacy.visibility)

        // A fresh activity starts with the cover already gone, so the acceptance outlives the
        // first instance.
        assertTrue(start().findViewById<View>(R.id.incPrivacy).visibility == View.GONE)
    }
}
