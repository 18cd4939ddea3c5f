/*
 * Returns the activity's own ViewModelStore on each call, so view models kept there share that
 * store's lifetime.
 */
package etalon.sports.ru.news.post

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
