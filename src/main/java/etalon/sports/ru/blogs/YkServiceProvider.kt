/*
 * Fetches YkService on each invoke from the container returned by koinOf(), passing the optional
 * qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import dq.koinOf
import vq.Qualifier
import yk.YkService

class YkServiceProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> YkService {
    override fun invoke(): YkService {
        return c.koinOf().get(YkService::class, q, p)
    }
}
