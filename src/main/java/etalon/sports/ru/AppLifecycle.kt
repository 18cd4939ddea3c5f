/*
 * Sends one analytics event on the observed lifecycle's ON_START and another on ON_STOP, both with
 * an empty screen map. Analytics is fetched from Koin on each event rather than held, so Koin must
 * be started before the first event.
 */
package etalon.sports.ru

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Reports the app's process coming to the foreground and going to the background. */
class AppLifecycle : LifecycleObserver, KoinComponent {

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() = get<Analytics>().track(AnalyticsEvent.APP_FOREGROUND.params(), emptyMap())

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() = get<Analytics>().track(AnalyticsEvent.APP_BACKGROUND.params(), emptyMap())
}
