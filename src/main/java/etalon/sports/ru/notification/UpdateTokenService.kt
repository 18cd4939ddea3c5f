/*
 * Fetches the current Firebase Cloud Messaging token in the background and saves it to settings.
 * Each handled intent asks FirebaseMessaging for the token and registers a completion listener.
 * handleTokenTask then either reports the failure through the push manager or stores the token and
 * flushes the push manager. Koin modules are loaded in onCreate, ahead of the lazily injected
 * settings and push manager, and settings is disposed in onDestroy.
 */
package etalon.sports.ru.notification

import android.app.IntentService
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import etalon.sports.ru.extension.logThrowable
import kh.PushMessageHandler
import kh.Settings
import etalon.sports.ru.analytics.AnalyticsEvent
import oa.PushManager
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import qh.AppModules

class UpdateTokenService : IntentService("update_token_service"), LifecycleOwner, PushMessageHandler {

    companion object {
        /**
         * On failure, the exception's stack trace is sent as an ERROR_TOKEN event and logged, and
         * nothing is stored. A successful task with a null result only logs an error.
         */
        private fun handleTokenTask(service: UpdateTokenService, task: Task<String>) {
            if (!task.isSuccessful) {
                val params = AnalyticsEvent.ERROR_TOKEN.withText(
                    Log.getStackTraceString(task.exception)
                )
                service.sendPushData(params)
                task.exception?.logThrowable()
                return
            }
            val token = task.result
            token?.let { service.storeToken(it) } ?: Log.e(
                "AppError",
                "Token is ${task.result}"
            )
        }
    }

    /**
     * Created lazily on first use, with this service passed to Koin as a parameter.
     */
    private val settings: Settings by inject { parametersOf(this) }

    private val pushManager: PushManager by inject()

    private fun sendPushData(pushData: Map<String, Any>) {
        // Falls back to an empty map when the push manager has no default params.
        pushManager.sendEvent(pushData, pushManager.defaultParams ?: mapOf())
    }

    private val lifecycleRegistry: LifecycleRegistry

    init {
        lifecycleRegistry = LifecycleRegistry(this)
    }

    private fun storeToken(token: String) {
        // The token is marked as sent at the moment it is stored, before the push manager is
        // flushed.
        settings.token = token
        settings.tokenSent = true
        pushManager.flush()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        loadKoinModules(AppModules.create())
    }

    override fun onDestroy() {
        settings.dispose()
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // onHandleIntent returns without waiting for the task; the result is handled later, inside
        // the listener.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { handleTokenTask(this, it) }
    }
}
