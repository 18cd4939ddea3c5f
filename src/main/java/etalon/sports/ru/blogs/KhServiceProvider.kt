/*
 * Fetches KhService on each invoke from the container returned by koinOf(), passing the optional
 * qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import dq.koinOf
import kh.KhService
import vq.Qualifier

class KhServiceProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> KhService {
    override fun invoke(): KhService {
        return c.koinOf().get(KhService::class, q, p)
    }
}
