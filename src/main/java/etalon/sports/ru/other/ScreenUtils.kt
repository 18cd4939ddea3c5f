/*
 * Gives the display height in pixels from the system resources, without needing a context.
 */
package etalon.sports.ru.other

import android.content.res.Resources

object ScreenUtils {
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
