/*
 * Drives the sign-in screen under Robolectric against the StubServer. The test fills in e-mail and
 * password, taps sign in, and waits for the screen to either finish or show an error. A correct
 * password finishes the screen with RESULT_OK and stores the user id in MainPreferences. A wrong
 * one keeps the screen open with the server's message.
 */
package etalon.sports.ru.auth.ui.presentation

import android.app.Activity
import android.widget.TextView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.NetworkComponent
import etalon.sports.ru.auth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vi.MainPreferences
import org.talnotix.mu.idleUntil

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * The app's GraphQL component is one per process, made on first use with the endpoint of that
     * time: an earlier test's is dropped, and this one's is pointed at this test's stand-in.
     */
    @Before
    fun pointAtStandIn() {
        // The null receiver is used because the field is static, and null is the value written
        // into it.
        NetworkComponent::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        RuntimeEnvironment.getApplication().findFeatureDependencies(AuthDependencies::class.java).apiClient.setEndpoint(server.url)
    }

    /**
     * Returns the activity in both outcomes, because the wait ends on either finishing or a
     * non-empty error text; each test then checks which one happened.
     */
    private fun signIn(password: String): AuthActivity {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.auth_email).text = "mia@example.com"
        activity.findViewById<TextView>(R.id.auth_password).text = password
        activity.findViewById<TextView>(R.id.auth_sign_in).performClick()
        idleUntil { activity.isFinishing || activity.findViewById<TextView>(R.id.auth_error).text.isNotEmpty() }
        return activity
    }

    @Test
    fun signsInWithTheStandInsAccountAndBackLeaves() {
        val activity = signIn("kingsbridge")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Read through a string preference delegate whose default is empty, so an id that was
        // never stored compares as an empty string.
        val userId by GlobalContext.get().get<MainPreferences>().stringPreference("user_id", "")
        assertEquals("u1", userId)

        // A fresh screen left with back finishes without any sign-in.
        val next = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        next.onBackPressed()
        assertTrue(next.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersReasonAndStays() {
        // The error text must be the server's message word for word, and the screen stays open.
        val activity = signIn("wrong")

        assertFalse(activity.isFinishing)
        assertEquals("Wrong e-mail or password", activity.findViewById<TextView>(R.id.auth_error).text.toString())
    }
}
