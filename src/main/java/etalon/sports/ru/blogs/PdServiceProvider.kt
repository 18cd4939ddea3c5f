/*
 * Fetches PdService on each invoke from the container returned by koinOf(), passing the optional
 * qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import dq.koinOf
import pd.PdService
import vq.Qualifier

class PdServiceProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> PdService {
    override fun invoke(): PdService {
        return c.koinOf().get(PdService::class, q, p)
    }
}
