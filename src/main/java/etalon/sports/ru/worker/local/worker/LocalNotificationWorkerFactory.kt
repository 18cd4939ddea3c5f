/*
 * A WorkManager factory that builds LocalNotificationManager with a dependency taken from Koin.
 */
package etalon.sports.ru.worker.local.worker

import android.content.Context
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Makes the local notification worker with the analytics it reports to. */
class LocalNotificationWorkerFactory : WorkerFactory(), KoinComponent {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
        if (workerClassName == LocalNotificationManager::class.java.name) {
            LocalNotificationManager(appContext, get(), workerParameters)
        } else {
            null
        }
}
