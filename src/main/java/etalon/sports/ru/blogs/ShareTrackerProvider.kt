/*
 * Fetches the ShareTracker on each invoke from the container returned by koinOf(), passing the
 * optional qualifier and parameter supplier.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import cd.ShareTracker
import dq.koinOf
import vq.Qualifier

class ShareTrackerProvider(
    private val c: ComponentCallbacks,
    private val q: Qualifier?,
    private val p: (() -> Any?)?
) : () -> ShareTracker {
    override fun invoke(): ShareTracker {
        return c.koinOf().get(ShareTracker::class, q, p)
    }
}
