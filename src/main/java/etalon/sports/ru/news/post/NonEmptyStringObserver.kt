/*
 * A property delegate that opens the activity's top comments for the new value whenever the string
 * is set to a different, non-empty value.
 */
package etalon.sports.ru.news.post

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NonEmptyStringObserver(
    initial: String,
    private val activity: NewsActivity,
) : ObservableProperty<String>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        // For example, going from "" to "abc" opens them, while setting "abc" to "abc" again, or
        // to "", does not.
        if (oldValue != newValue && newValue.isNotEmpty()) {
            activity.openTopComments(newValue)
        }
    }
}
