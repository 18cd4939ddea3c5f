package etalon.sports.ru.feed

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the FeedPresenter from Koin through the component callbacks on each call, passing the
 * optional qualifier and parameters.
 */
class FeedPresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FeedPresenter {
    override fun invoke(): FeedPresenter {
        // No caching here: each call goes to Koin, which throws if no FeedPresenter definition
        // matches.
        val bindingInstance = callbacks.getKoin().get<FeedPresenter>(
            qualifier,
            parameters
        )
        return bindingInstance
    }
}
