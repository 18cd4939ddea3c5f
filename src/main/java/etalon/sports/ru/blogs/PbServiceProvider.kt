/*
 * Fetches the DeepLinkBuilder on each invoke from the container returned by koinOf(), passing the
 * optional qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import dq.koinOf
import pb.DeepLinkBuilder
import vq.Qualifier

class PbServiceProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> DeepLinkBuilder {
    override fun invoke(): DeepLinkBuilder {
        return c.koinOf().get(DeepLinkBuilder::class, q, p)
    }
}
