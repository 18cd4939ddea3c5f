/*
 * Property delegate that forwards a changed string to the activity's onContentChanged after each
 * assignment.
 */
package etalon.sports.ru.blogs

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private class ContentChangeDelegate(
    initialValue: String,
    private val activity: BlogPostActivity
) : ObservableProperty<String>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: String,
        newValue: String
    ) {
        // Reassigning the same value or an empty string does nothing, so clearing the content
        // never notifies the activity.
        if (oldValue != newValue && newValue.isNotEmpty()) {
            activity.onContentChanged(newValue)
        }
    }
}
