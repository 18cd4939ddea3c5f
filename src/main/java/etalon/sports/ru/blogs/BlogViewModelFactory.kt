/*
 * Supplies a ViewModelProvider.Factory for BlogViewModel on demand, resolved against the container
 * returned by the activity's koinOf() and passing the owner, qualifier and parameter supplier
 * through unchanged.
 */
package etalon.sports.ru.blogs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cc.BlogViewModel
import dq.koinOf
import jq.ViewModelResolver
import vq.Qualifier

class BlogViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val params: (() -> Any?)?,
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Nothing is cached here, so each invoke calls resolve again.
        return ViewModelResolver.resolve(owner, BlogViewModel::class, qualifier, params, null, activity.koinOf())
    }
}
