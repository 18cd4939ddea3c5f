package etalon.sports.ru.feed

import android.content.ComponentCallbacks
import etalon.sports.ru.user.UserRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the UserRepository from Koin through the component callbacks each time it is invoked,
 * passing the optional qualifier and parameters.
 */
class UserProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserRepository {
    override fun invoke(): UserRepository {
        // No instance is kept between calls; Koin's definition controls reuse and throws if no
        // UserRepository binding matches.
        val bindingInstance = callbacks.getKoin().get<UserRepository>(
            qualifier,
            parameters
        )
        return bindingInstance
    }
}
