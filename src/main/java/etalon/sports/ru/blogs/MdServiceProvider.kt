/*
 * Fetches MdService on each invoke from the container returned by koinOf(), passing the optional
 * qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import dq.koinOf
import md.MdService
import vq.Qualifier

class MdServiceProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> MdService {
    override fun invoke(): MdService {
        return c.koinOf().get(MdService::class, q, p)
    }
}
