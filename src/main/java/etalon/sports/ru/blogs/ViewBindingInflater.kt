/*
 * Builds a BlogPostBinding by finding the view with the given id in the activity and binding it.
 */
package etalon.sports.ru.blogs

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import hc.BlogPostBinding

class ViewBindingInflater(private val id: Int) : (ComponentActivity) -> BlogPostBinding {

    override fun invoke(activity: ComponentActivity): BlogPostBinding {
        // requireViewById throws if the activity has no view with this id, so call this only after
        // the content view is set.
        val view = ActivityCompat.requireViewById<View>(activity, id)
        return BlogPostBinding.bind(view)

    }
}
