/*
 * Resolves an AppProvider from Koin through the given component and passes along the optional
 * qualifier and parameter supplier.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import provider.AppProvider

class LazyKoinDependencyE(
    private val activity: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppProvider {
    /**
     * Each call repeats the lookup, and the Koin registration decides whether the same instance
     * comes back.
     */
    override fun invoke() = activity.get<AppProvider>(qualifier, parameters)
}
