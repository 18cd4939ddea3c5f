/*
 * Gives the display width in pixels from the system resources, without needing a context.
 */
package etalon.sports.ru.other

import android.content.res.Resources

object DisplayUtils {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
