/*
 * Opens the paid subscription screen after installPlayStore. It polls the window's visible texts
 * until the Subscribe text shows, then checks that the prices and periods of both plans are on
 * screen. The screen is built inside use so it is closed when the test ends.
 */
package etalon.sports.ru.billing.ui

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.talnotix.mu.installPlayStore
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaidSubscriptionActivityTest {
    @Test
    fun offersTheStoresPlansToAUserWhoHasNotPaid() {
        installPlayStore()
        // With the choreographer paused, frames run only as idleFor advances the main looper's
        // clock.
        ShadowChoreographer.setPaused(true)
        // Closed at the end, so that the screen's graph, held until then, is built anew by the next screen.
        Robolectric.buildActivity(PaidSubscriptionActivity::class.java).use { screen ->
            val activity = screen.setup().get()
            var shown = emptyList<String>()
            // At most 50 rounds of 100 ms of real sleep plus 100 ms of looper time, about five
            // seconds in all; once Subscribe is seen, the remaining rounds do nothing.
            repeat(50) {
                if ("Subscribe" !in shown) {
                    Thread.sleep(100)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    shown = texts(activity.window.decorView)
                }
            }
            // Passes the full list of shown texts as the failure message.
            assertTrue(shown.toString(), shown.containsAll(listOf("$2.99", "1 month", "$29.99", "1 year", "Subscribe")))
        }
    }
}
