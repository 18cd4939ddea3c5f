/*
 * Starts UpdateTokenService under Robolectric and checks that the push token it writes to
 * MainPreferences equals the token Firebase Messaging returns. The preference is read through a
 * delegated property, so every read of token goes through the delegate's getValue rather than a
 * value captured once.
 */
package etalon.sports.ru.notification

import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vi.MainPreferences

@RunWith(RobolectricTestRunner::class)
class UpdateTokenServiceTest {

    @Test
    fun storesTheDevicesPushToken() {
        val token by get<MainPreferences>(MainPreferences::class.java).stringPreference("push_token", "")
        // create() runs onCreate, then startCommand(0, 1) delivers the empty intent with no flags
        // and start id 1, which is what sets the service to work.
        Robolectric.buildService(UpdateTokenService::class.java, Intent()).create().startCommand(0, 1)
        // Polls at most 100 times, 50 ms apart (about 5 s in all), idling the main looper each
        // time so posted work can run; once the token is non-empty the remaining turns do nothing.
        repeat(100) { if (token.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(FirebaseMessaging.getInstance().token.result, token)
    }
}
