/*
 * Fetches KbService on each invoke from the container returned by koinOf(), passing the optional
 * qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import dq.koinOf
import kb.KbService
import vq.Qualifier

class KbServiceProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> KbService {
    override fun invoke(): KbService {
        return c.koinOf().get(KbService::class, q, p)
    }
}
