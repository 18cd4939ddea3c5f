/*
 * An arrow image whose visibility callers switch between a fade-in and an instant hide.
 */
package etalon.sports.ru.other

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

/**
 * A button with an arrow towards a row out of sight: it shows with a fade and hides again.
 */
class ArrowButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun resetArrow() {
        // Cancelling first stops a running fade from continuing on a hidden view.
        animate().cancel()
        isVisible = false
    }

    fun animateArrow() {
        isVisible = true
        // Every call restarts the fade from fully transparent, even if the arrow is already shown.
        alpha = 0f
        animate().alpha(1f)
    }
}
