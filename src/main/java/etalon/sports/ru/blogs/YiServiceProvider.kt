/*
 * Fetches YiService on each invoke from the container returned by koinOf(), passing the optional
 * qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import dq.koinOf
import vq.Qualifier
import yi.YiService

class YiServiceProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> YiService {
    override fun invoke(): YiService {
        return c.koinOf().get(YiService::class, q, p)
    }
}
