/*
 * Robolectric tests of SplashActivity that read which activity or service the splash started.
 * nextScreen builds a splash for a given intent, runs the main looper and takes the first activity
 * it started. The tests check where a pushed match and a plain launch lead, and that a later
 * session starts UpdateTokenService.
 */
package etalon.sports.ru.splash

import android.content.Intent
import android.os.Looper
import etalon.sports.ru.feed.FeedActivity
import etalon.sports.ru.notification.UpdateTokenService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vi.MainPreferences

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The intent of the screen that the splash opens once the remote config is loaded. */
    private fun nextScreen(intent: Intent): Intent {
        // Each call builds a fresh splash, so the two calls in one test do not share state.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity returns the earliest intent started from this splash and removes it
        // from the shadow's record.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun opensThePushedMatchOrElseTheMainScreen() {
        val match = nextScreen(Intent(app, SplashActivity::class.java).putExtra("open-match-id", "1101").putExtra("body", "Goal!"))
        // The match screen is compared by class name as a string, so this test needs no
        // compile-time reference to that class.
        assertEquals("etalon.sports.ru.match.item.MatchActivity", match.component?.className)
        assertEquals("1101", match.getStringExtra("id"))
        assertEquals("Goal!", match.getStringExtra("body"))
        assertEquals(FeedActivity::class.java.name, nextScreen(Intent(app, SplashActivity::class.java)).component?.className)
    }

    @Test
    fun fromTheSecondSessionWithoutATokenUpdatesTheToken() {
        var countSessions by get<MainPreferences>(MainPreferences::class.java).intPreference("count_sessions", 0)
        // Sets the stored session count to 1 before the splash is built, so the splash reads it
        // during setup().
        countSessions = 1
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The started service is read from the application's shadow, because the service is
        // started on the application, not on the activity.
        assertEquals(UpdateTokenService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }
}
