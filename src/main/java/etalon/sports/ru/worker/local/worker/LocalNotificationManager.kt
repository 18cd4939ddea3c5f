/*
 * Runs as a WorkManager job that turns its input data into a local notification and records that
 * it was delivered. The "title", "text", "type" and "id" strings default to empty, "delay"
 * defaults to 0, and an unmatched type becomes UNKNOWN. NotificationFactory builds the
 * notification from the assembled content, the system manager posts it, and a PUSH_ONBOARDING
 * event with text "get" is tracked. The job returns success whenever no exception is thrown.
 */
package etalon.sports.ru.worker.local.worker

import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import etalon.sports.ru.ObjectType
import factory.NotificationFactory
import model.NotificationContent

class LocalNotificationManager(
    private val appContext: Context,
    private val analytics: Analytics,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    private val notificationManager by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun doWork(): Result {

        val title: String = inputData.getString("title") ?: ""
        val text: String = inputData.getString("text") ?: ""
        val typeStr: String = inputData.getString("type") ?: ""
        // valueOf throws for any name that matches no constant, the empty default included, and
        // runCatching maps that to UNKNOWN.
        val type = kotlin.runCatching { ObjectType.valueOf(typeStr) }.getOrDefault(ObjectType.UNKNOWN)
        val id = inputData.getString("id") ?: ""
        val delay: Int = inputData.getInt("delay", 0)

        val content = NotificationContent(
            title = title,
            message = text,
            type = type,
            id = id,
            delay = delay
        )
        val notification = NotificationFactory.create(appContext, content)
        // notify replaces any shown notification that has the same id.
        val notificationId = notification.hashCode()
        notificationManager.notify(notificationId, notification)
        // With map plus, the added "value" pair overwrites any "value" key already in the event
        // map.
        val params = AnalyticsEvent.PUSH_ONBOARDING.withText(
            "get"
        ) + ("value" to content.analyticsValue())
        // No screen is on when the worker runs, so the event goes without screen params.
        analytics.track(
            event = params,
            screen = mapOf()
        )
        return Result.success()
    }

    companion object
}
