/*
 * Signs in, opens MoreActivity and checks its entries, then taps the support entry. The started
 * intent wraps a second intent in EXTRA_INTENT, which the test unwraps and checks as a mailto:
 * intent with a single recipient in EXTRA_EMAIL.
 */
package etalon.sports.ru.more

import android.content.Intent
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.talnotix.mu.signIn
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun pointAtStandIn() = loadKoinModules(module { single(API_ROOT) { server.restRoot } })

    @Test
    fun showsTheItemsAndWritesToSupport() {
        signIn("u1.test")
        val activity = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // Idles once so work queued during setup has run before the menu texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // containsAll checks that every entry is shown while ignoring order and any extra texts.
        assertTrue(texts(activity.window.decorView).containsAll(
            listOf("Edit profile", "About", "Settings", "Clear cache", "Privacy policy", "Support", "Version", "Log out")
        ))
        activity.findViewById<android.view.View>(R.id.moreSupport).performClick()
        // The test unwraps the inner intent; the outer one is only its carrier.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("support@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
