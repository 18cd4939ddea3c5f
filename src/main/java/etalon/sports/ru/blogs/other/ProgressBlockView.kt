/*
 * Builds a full-size overlay with a coloured background and a padded progress spinner centred on
 * it. A click listener consumes taps on the overlay, so the content beneath cannot be used while
 * it shows.
 */
package etalon.sports.ru.blogs.other

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import etalon.sports.ru.blogs.R

class ProgressBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Sizes are given in dp and converted to pixels with the screen density; at density 2.0, 80 dp
     * becomes a 160 px spinner and 20 dp a 40 px padding.
     */
    private val iconSize = (80 * context.resources.displayMetrics.density).toInt()
    private val padding = (20 * context.resources.displayMetrics.density).toInt()

    // Swallows clicks so they don't reach the views underneath
    private val placeholderClickListener = { _: View -> }

    init {
        // Raises the spinner above the overlay; toInt() drops any fractional pixel before the
        // value becomes a float elevation.
        val elevation = (30 * context.resources.displayMetrics.density).toInt().toFloat()
        setBackgroundColor(Color.parseColor("#99000000"))
        val placeholder = ProgressBar(context).apply {
            layoutParams = LayoutParams(iconSize, iconSize, Gravity.CENTER)
            background = ContextCompat.getDrawable(context, R.drawable.bg_progress_block)
            setPadding(padding, padding, padding, padding)
            this.elevation = elevation
        }
        addView(placeholder)
        setOnClickListener(placeholderClickListener)
    }

}
