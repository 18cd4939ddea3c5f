package etalon.sports.ru.feed

import android.content.ComponentCallbacks
import etalon.sports.ru.rate.RateRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the RateRepository from Koin through the component callbacks each time it is invoked,
 * passing the optional qualifier and parameters.
 */
class RateProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RateRepository {
    override fun invoke(): RateRepository {
        // Nothing is cached here; Koin's definition controls reuse and throws if no RateRepository
        // binding matches.
        val bindingInstance = callbacks.getKoin().get<RateRepository>(
            qualifier,
            parameters
        )
        return bindingInstance
    }
}
