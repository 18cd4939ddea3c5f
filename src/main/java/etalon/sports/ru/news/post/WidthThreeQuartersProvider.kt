package etalon.sports.ru.news.post

import android.content.res.Resources

// Three quarters of the screen width, in pixels.
internal object WidthThreeQuartersProvider : () -> Int {
    /**
     * Truncates toward zero, so a width of 1081 pixels gives 810.
     */
    override fun invoke() = (Resources.getSystem().displayMetrics.widthPixels * 0.75).toInt()
}
