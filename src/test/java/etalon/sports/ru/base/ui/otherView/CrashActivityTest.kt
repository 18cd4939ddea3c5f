/*
 * Checks that the crash library is configured to show CrashActivity and that the screen's button
 * starts an intent wrapping a mail intent. The wrapped intent must be a bare mailto with a single
 * support recipient and the app version in its body.
 */
package etalon.sports.ru.base.ui.otherView

import android.content.Intent
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import etalon.sports.ru.base.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashActivityTest {

    @Test
    fun theAppsCrashScreenMailsTheReport() {
        // The config is read from the library's global state, which the app has set up before the
        // test begins; it is also handed on to the screen below.
        val config = CustomActivityOnCrash.getConfig()
        assertEquals(CrashActivity::class.java, config.errorActivityClass)
        // The crash library starts the screen with its config in this extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), CrashActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
        val activity = Robolectric.buildActivity(CrashActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.button).performClick()

        // The mail intent travels inside the started intent's EXTRA_INTENT, so it is unwrapped
        // before its data, recipient and text are checked.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", mail.dataString)
        assertEquals("helpdesk@crashmail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Version: 3.7.2"))
    }
}
