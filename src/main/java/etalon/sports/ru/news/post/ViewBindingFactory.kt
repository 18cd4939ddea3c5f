/*
 * Builds an ActivityNewsBinding for an activity by finding the view with the stored id and binding
 * it.
 */
package etalon.sports.ru.news.post

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import databinding.ActivityNewsBinding

class ViewBindingFactory(
    private val id: Int,
) : Function1<ComponentActivity, ViewBinding> {
    /**
     * requireViewById throws when the activity has no view with this id, so the content view must
     * already be set.
     */
    override fun invoke(component: ComponentActivity) =
        ActivityNewsBinding.bind(ActivityCompat.requireViewById<View>(component, id))
}
