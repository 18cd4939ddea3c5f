/*
 * Opens DeveloperActivity and walks its two menu entries, the server setting and the log of
 * analytics events. One screen event is tracked through the Koin Analytics before launch, so the
 * log has exactly one entry to show. Every click and back press is followed by idling the main
 * looper so the new screen is in place before its texts are read.
 */
package etalon.sports.ru.devmode

import android.os.Looper
import android.view.ViewGroup
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.talnotix.mu.texts

@RunWith(RobolectricTestRunner::class)
class DeveloperActivityTest {

    private fun DeveloperActivity.texts() = texts(window.decorView)

    /** Clicks the [index]th item of the developer menu. */
    private fun DeveloperActivity.open(index: Int) {
        (findViewById<ViewGroup>(R.id.m).getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        // Runs what the click posted to the main looper, so texts() sees the opened screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenuOpensTheServerSettingAndTheLogOfTheAnalyticsEvents() {
        GlobalContext.get().get<Analytics>().trackScreen(AnalyticsScreen.SQUAD.params())
        val activity = Robolectric.buildActivity(DeveloperActivity::class.java).setup().get()
        assertEquals(listOf("Developer settings", "Analytics events"), activity.texts())

        activity.open(0)
        assertEquals(listOf("Used from the next start of the app; leave empty for the default", "Save"), activity.texts().takeLast(2))
        // Going back and idling restores the menu, so open(1) finds both entries again.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        activity.open(1)
        // Only the event tracked above appears, written as its name followed by its empty params.
        assertEquals(listOf("squad {}"), activity.texts())
    }
}
