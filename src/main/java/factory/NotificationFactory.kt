/*
 * Creates the local notification channel and builds a notification from a NotificationContent.
 */
package factory

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.R
import etalon.sports.ru.splash.SplashActivity
import model.NotificationContent

/** Builds the local notifications; a tap opens the splash, which opens a news article by its id. */
object NotificationFactory {

    private const val CHANNEL = "local"

    fun create(context: Context, content: NotificationContent): Notification {
        // Creating a channel that already exists only updates its name, so this can run on every
        // call; from Android 8 a notification needs its channel to exist first.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.local_notifications)).build()
        )
        val open = Intent(context, SplashActivity::class.java)
        // Only news content gets the id extra; for any other type, a tap opens the splash with
        // nothing extra.
        if (content.type == ObjectType.NEWS) open.putExtra("open-news-id", content.id)
        // The id's hash code is the PendingIntent request code, so notifications for different ids
        // keep separate tap targets; FLAG_IMMUTABLE is required from Android 12.
        return NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(content.title)
            .setContentText(content.message)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, content.id.hashCode(), open, PendingIntent.FLAG_IMMUTABLE))
            .build()
    }
}
