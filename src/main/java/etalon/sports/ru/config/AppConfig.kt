/*
 * Holds the fetched remote config in a process-wide object and runs the waiting listeners once it
 * arrives.
 */
package etalon.sports.ru.config

import com.valvorix.core.core_remote_settings.data.RemoteConfig
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

/**
 * The app's remote config for the older screens; until it is loaded, its flags are off.
 */
object AppConfig {

    private var config: RemoteConfig? = null
    private val listeners = mutableListOf<OnConfigLoadedListener>()

    suspend fun load(source: RemoteConfigSource) {
        // Each load replaces the config, so a later load overwrites the flags.
        config = source.fetchConfig()
        listeners.forEach { it.onLoaded() }
        // Clearing the list after the calls means a listener added after this load waits for a
        // later one; isLoaded tells whether a config is already there.
        listeners.clear()
    }

    fun isLoaded(): Boolean = config != null

    fun isIntroRequired(): Boolean = config?.introRequired == true

    fun isSplashProgressEnabled(): Boolean = config?.splashProgress == true

    /** The listener is called once, when the config is next loaded. */
    fun addOnLoadedListener(listener: OnConfigLoadedListener) {
        listeners += listener
    }
}
