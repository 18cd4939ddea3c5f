/*
 * Construction itself starts the work. init loads AppConfig from the config source and then asks
 * the view to open the next screen; no other call is needed.
 */
package etalon.sports.ru.splash

import android.content.Intent
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import etalon.sports.ru.config.AppConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vi.MainPreferences

/**
 * Loads the remote config, which decides where the app starts, then has the splash open the next
 * screen.
 */
class SplashViewModel(
    private val view: SplashView,
    configSource: RemoteConfigSource,
    preferences: MainPreferences
) {

    private val scope = MainScope()
    /**
     * Stored in preferences under "screen_size"; it stays empty until setScreenSize writes a
     * value.
     */
    private var storedScreenSize by preferences.stringPreference("screen_size", "")

    init {
        scope.launch {
            AppConfig.load(configSource)
            view.openNextScreen()
        }
    }

    fun setScreenSize(size: String) {
        storedScreenSize = size
    }

    fun navigateNext(nextIntent: () -> Intent) = view.launchIntent(nextIntent())

    /**
     * Cancelling before the load ends means openNextScreen is never called.
     */
    fun onDestroy() = scope.cancel()
}
