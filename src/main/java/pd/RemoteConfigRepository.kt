/*
 * Turns the suspending fetch into a plain call: runBlocking holds the caller's thread until
 * fetchConfig returns and rethrows anything it throws.
 */
package pd

import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import kotlinx.coroutines.runBlocking

/** The app's remote config, read where the caller runs. */
class RemoteConfigRepository(private val source: RemoteConfigSource) {
    fun getNewAppInfoJson(): String = runBlocking { source.fetchConfig().newAppInfo }
}
