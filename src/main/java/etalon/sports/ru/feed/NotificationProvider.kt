/*
 * Resolves the NotificationRepository from Koin through the component callbacks on each call,
 * forwarding the optional qualifier and parameters unchanged.
 */
package etalon.sports.ru.feed

import android.content.ComponentCallbacks
import etalon.sports.ru.more.notification.NotificationRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NotificationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NotificationRepository {
    override fun invoke(): NotificationRepository {
        // No result is kept between calls, so reuse depends on the Koin definition, and Koin
        // throws when no matching binding is registered.
        val bindingInstance = callbacks.getKoin().get<NotificationRepository>(
            qualifier,
            parameters
        )
        return bindingInstance
    }
}
