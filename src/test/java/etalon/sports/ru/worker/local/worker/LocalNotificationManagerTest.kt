/*
 * Enqueues a one-time LocalNotificationManager work request with title, text, type, id and delay
 * input and checks that exactly one notification is posted carrying the input's title and text.
 */
package etalon.sports.ru.worker.local.worker

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalNotificationManagerTest {

    @Test
    fun theAppsWorkManagerPostsTheNotificationOfItsInput() {
        val app = RuntimeEnvironment.getApplication()
        val input = workDataOf("title" to "Match day", "text" to "Kick-off at eight", "type" to "NEWS", "id" to "7", "delay" to 2)
        // WorkManager.getInstance(app) uses the application's WorkManager, so the worker runs with
        // the app's own setup.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequestBuilder<LocalNotificationManager>().setInputData(input).build())

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls up to 100 times, 50 ms apart, idling the main looper until a notification appears.
        repeat(100) { if (notifications.allNotifications.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        // single() fails if no notification or more than one was posted.
        val posted = shadowOf(notifications.allNotifications.single())
        assertEquals("Match day", posted.contentTitle)
        assertEquals("Kick-off at eight", posted.contentText)
    }
}
