/*
 * Returns the activity's ViewModelStore, read from the activity again on each call.
 */
package etalon.sports.ru.blogs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
