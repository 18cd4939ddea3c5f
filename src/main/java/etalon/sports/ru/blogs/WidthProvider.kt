package etalon.sports.ru.blogs

import android.content.res.Resources

// Three quarters of the screen width in pixels.
private object WidthProvider : () -> Int {
    override fun invoke(): Int {
        // For example, a 1080-pixel-wide screen gives 810.
        return (Resources.getSystem().displayMetrics.widthPixels * .75).toInt()
    }
}
