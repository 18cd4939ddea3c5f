/*
 * Lazily supplies a BlockUserRepository by asking the Koin container, reached through the
 * component callbacks, for the binding with the optional qualifier and parameters.
 */
package etalon.sports.ru.feed

import android.content.ComponentCallbacks
import etalon.sports.ru.complaint.BlockUserRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ComplaintProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BlockUserRepository {
    override fun invoke(): BlockUserRepository {
        // Nothing is cached here, so Koin's own definition decides reuse, and Koin throws if no
        // binding matches.
        val bindingInstance = callbacks.getKoin().get<BlockUserRepository>(
            qualifier,
            parameters
        )
        return bindingInstance
    }
}
