/*
 * Shows NewAppActivity's popup from a remote config whose newAppInfo JSON is built for each test,
 * with isClosable taken from the argument. popup registers a RemoteConfigRepository over an
 * in-memory RemoteConfigSource in Koin before building the activity. It then waits for the JSON's
 * title, description and button text and returns the activity for the close-button checks.
 */
package etalon.sports.ru.experimental.newapp

import android.os.Looper
import android.view.View
import com.valvorix.core.core_remote_settings.data.RemoteConfig
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import etalon.sports.ru.experimental.R
import etalon.sports.ru.feed.FeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.talnotix.mu.texts
import pd.RemoteConfigRepository

@RunWith(RobolectricTestRunner::class)
class NewAppActivityTest {

    private fun popup(closable: Boolean): NewAppActivity {
        val json = """[{"app": "b", "info": {"title": "New app", "description": "All in one", "buttonText": "Get it",
            "storeLink": "market://details?id=x", "isClosable": $closable}}]"""
        val config = object : RemoteConfigSource {
            // Only newAppInfo carries the tested data; the other arguments just fill the
            // constructor.
            override suspend fun fetchConfig() = RemoteConfig("m", "y", "menu", "tiles", newAppInfo = json)
        }
        // Loaded before buildActivity so the activity resolves this repository when it starts.
        loadKoinModules(module { single { RemoteConfigRepository(config) } })
        val activity = Robolectric.buildActivity(NewAppActivity::class.java).setup().get()
        // Polls up to 100 times, 50 ms apart, because the suspend fetch finishes after setup; once
        // the title shows, each remaining pass does nothing.
        repeat(100) { if ("New app" !in texts(activity.window.decorView)) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("New app", "All in one", "Get it")))
        return activity
    }

    @Test
    fun aClosablePopupClosesToTheMainScreen() {
        val activity = popup(closable = true)
        activity.findViewById<View>(R.id.img_close).performClick()
        assertTrue(activity.isFinishing)
        // Closing finishes the popup and starts FeedActivity as the next screen.
        assertEquals(FeedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anotherPopupHasNoClose() {
        assertEquals(View.GONE, popup(closable = false).findViewById<View>(R.id.img_close).visibility)
    }
}
