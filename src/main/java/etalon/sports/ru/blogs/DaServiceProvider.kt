/*
 * Fetches DaService on each invoke from the container returned by koinOf(), passing the optional
 * qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import da.DaService
import dq.koinOf
import vq.Qualifier

class DaServiceProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> DaService {
    override fun invoke(): DaService {
        return c.koinOf().get(DaService::class, q, p)
    }
}
