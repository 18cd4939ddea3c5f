/*
 * Robolectric tests of UserActivity and UserEditActivity with Koin pointed at the class-wide
 * StubServer before each test. profile opens a profile for a user id, or with a null id, and edit
 * opens the editor once the current nickname is loaded. save types a nickname and triggers the
 * toolbar's save action. The tests show a user's profile, save a new nickname and read it back on
 * the signed-in user's own profile, and check that a nickname longer than forty characters is
 * refused with an error.
 */
package etalon.sports.ru.user.ui

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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
import org.robolectric.shadows.ShadowToast
import org.talnotix.mu.idleUntil
import org.talnotix.mu.signIn
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    private fun profile(userId: String?): UserActivity {
        // A null userId still puts the "user_id" key in the extras, with a null value; the test
        // below uses it to open the signed-in user's own profile.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserActivity::class.java).putExtra("user_id", userId)
        return Robolectric.buildActivity(UserActivity::class.java, intent).setup().get()
    }

    private fun edit(): UserEditActivity {
        val activity = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        // Waits until the nickname field is filled, which shows the current profile has loaded, so
        // later edits are not overwritten by that load.
        idleUntil { activity.findViewById<EditText>(R.id.etUsername).text.isNotEmpty() }
        return activity
    }

    private fun UserEditActivity.save(nickname: String) {
        findViewById<EditText>(R.id.etUsername).setText(nickname)
        // performIdentifierAction runs the menu item's handler as a tap would; the item id comes
        // from the user module's R, not from the R imported here.
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(etalon.sports.ru.user.R.id.action_save, 0)
    }

    @Test
    fun showsTheUsersProfile() {
        val activity = profile("u1")
        idleUntil { "Mia" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Mia", "England", "Kingsbridge Town since I was six.")))
    }

    @Test
    fun anEditedNicknameIsSavedAndShownAgain() {
        signIn("me.test")
        edit().save("Harbor Fan")
        // The toast is the only sign that saving finished, so the profile is opened only after it
        // appears.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Profile saved" }
        val activity = profile(null)
        idleUntil { "Harbor Fan" in texts(activity.window.decorView) }
        assertTrue("Harbor Fan" in texts(activity.window.decorView))
    }

    @Test
    fun theSignedInUsersNicknameIsEditedAndOneOverFortyCharactersIsRefused() {
        signIn("u1.test")
        val activity = edit()
        assertEquals("Mia", activity.findViewById<EditText>(R.id.etUsername).text.toString())
        // 41 characters, one over the forty allowed.
        activity.save("x".repeat(41))
        val error = activity.findViewById<TextView>(R.id.txtErrorUsername)
        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window.
        idleUntil { error.isShown }
        assertEquals("This nickname cannot be used", error.text.toString())
    }
}
