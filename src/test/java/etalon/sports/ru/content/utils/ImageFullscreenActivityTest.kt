/*
 * Checks that ImageFullscreenActivity's download action fetches an image from the StubServer and
 * writes it into MediaStore through the content resolver. It also checks that a notification is
 * posted on the download channel. The shadow resolver is primed before the click, so the insert
 * gets a known row URI and its output stream is captured in memory.
 */
package etalon.sports.ru.content.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.widget.Toolbar
import com.valvorix.core.core_network.StubServer
import etalon.sports.ru.content.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.ByteArrayOutputStream
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFullscreenActivityTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Test
    fun theDownloadedImageIsSavedToTheGalleryAndNotified() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageFullscreenActivity::class.java)
            .putExtra("photo_url", "${server.restRoot}img/news-1.png")
            .putExtra("news_id", "1")
        val activity = Robolectric.buildActivity(ImageFullscreenActivity::class.java, intent).setup().get()
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        // The stand-in resolver answers an insert with the collection's URI and the next id.
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).apply {
            // With next id 1, the inserted row's URI is the primary external images collection
            // plus /1, which matches the stream registered on the next line.
            setNextDatabaseIdForInserts(1)
            registerOutputStream(Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1"), written)
        }

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_download, 0)
        // Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper after each
        // sleep. return@repeat only ends the current pass, so once a notification exists the
        // remaining passes return at once.
        repeat(100) {
            if (notifications.allNotifications.isNotEmpty()) return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        // The recorded type must be image/jpeg even though the fetched URL ends in .png.
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(written.size() > 0)
        val notification = notifications.allNotifications.single()
        assertEquals("download", notification.channelId)
        // Checks that the channel itself was created, not only named on the notification.
        assertTrue(manager.getNotificationChannel("download") != null)
    }
}
