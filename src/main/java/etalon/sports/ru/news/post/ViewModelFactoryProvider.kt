/*
 * Supplies a Koin-backed ViewModelProvider.Factory for CommentsViewModel. It is built from the
 * given store owner, the optional qualifier and parameter supplier, and the activity's Koin scope.
 */
package etalon.sports.ru.news.post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import viewmodel.CommentsViewModel

class ViewModelFactoryProvider(
    private val site: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    /**
     * Each call builds a new factory. The scope is taken from the activity at call time rather
     * than at construction, so the factory uses whatever scope the activity has at that moment.
     */
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        site,
        CommentsViewModel::class,
        qualifier,
        parameters,
        null,
        activity.getKoinScope(),
    )
}
