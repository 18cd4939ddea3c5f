/*
 * Resolves a MatchIntentFactory from the Koin container reached through the component callbacks,
 * passing the optional qualifier and parameters on each call.
 */
package etalon.sports.ru.feed

import android.content.ComponentCallbacks
import etalon.sports.ru.base.ui.MatchIntentFactory
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MatchIntentFactoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MatchIntentFactory {
    override fun invoke(): MatchIntentFactory {
        // Each call asks Koin again; the registered definition decides whether the same instance
        // comes back, and a missing binding throws.
        val bindingInstance = callbacks.getKoin().get<MatchIntentFactory>(
            qualifier,
            parameters
        )
        return bindingInstance
    }
}
