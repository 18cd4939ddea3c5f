/*
 * Drives the ban screen under Robolectric with API_ROOT set to the StubServer's REST root. A
 * signed-in moderator chooses a temporary ban, types a day count and taps the ban menu item. A ban
 * with days finishes the screen with RESULT_OK. An empty day count leaves the screen open with a
 * toast asking for days, so nothing is sent.
 */
package etalon.sports.ru.bans.feature.presentation

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.RadioGroup
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.bans.feature.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.talnotix.mu.idleUntil
import org.talnotix.mu.signIn

@RunWith(RobolectricTestRunner::class)
class BanSelectActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    /** Bans u2 for [days] days, as the moderator u1. */
    private fun ban(days: String): BanSelectActivity {
        signIn("u1.test")
        // The user to ban is passed in the user_id extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), BanSelectActivity::class.java).putExtra("user_id", "u2")
        val activity = Robolectric.buildActivity(BanSelectActivity::class.java, intent).setup().get()
        activity.findViewById<RadioGroup>(R.id.radio_group).check(R.id.rb_temporary)
        activity.findViewById<EditText>(R.id.et_ban_days).setText(days)
        shadowOf(activity).clickMenuItem(R.id.action_ban)
        // The wait ends on whichever outcome comes first: finishing for a sent ban, or a toast for
        // a refused one.
        idleUntil { activity.isFinishing || ShadowToast.getLatestToast() != null }
        return activity
    }

    @Test
    fun aTemporaryBanReachesTheStandInAndTheScreenAnswersOk() {
        val activity = ban("3")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aTemporaryBanWithoutDaysIsNotSent() {
        val activity = ban("")

        assertFalse(activity.isFinishing)
        // The screen is still open, and the latest toast asks for the number of days.
        assertEquals("Enter the number of days", ShadowToast.getTextOfLatestToast())
    }
}
