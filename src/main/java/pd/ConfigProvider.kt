/*
 * Reads a boolean resource, so the value follows the resource qualifiers of the given Context's
 * configuration.
 */
package pd

import android.content.Context
import etalon.sports.ru.blogs.R

class ConfigProvider(private val context: Context) {
    fun useProgressWithHints(): Boolean = context.resources.getBoolean(R.bool.blogs_progress_with_hints)
}
