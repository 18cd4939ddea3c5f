/*
 * Linear layout manager whose smooth scrolls run at a custom speed. smoothScrollToPosition ignores
 * NO_POSITION, then builds a LinearSmoothScroller that borrows this manager's scroll vector and
 * replaces the time per pixel. A new scroller is created for each call, and its target is set
 * before startSmoothScroll hands it to the RecyclerView.
 */
package etalon.sports.ru.match.world.calendar

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollableLayoutManager(
    private val context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(view: RecyclerView, state: RecyclerView.State, position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    // Delegating to LinearLayoutManager makes the direction follow the configured
                    // orientation and reverseLayout.
                    return this@ScrollableLayoutManager.computeScrollVectorForPosition(targetPosition)
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // The result is milliseconds per pixel, which works out to 50 ms per inch at
                    // any density; at 420 dpi that is about 0.119 ms per pixel.
                    return CALCULATE_SPEED / displayMetrics.densityDpi
                }
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    companion object {
        private const val CALCULATE_SPEED = 50f
    }
}
