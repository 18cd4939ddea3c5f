/*
 * A linear layout manager whose smooth scrolls stop with the target item centered, not merely
 * visible. smoothScrollToPosition builds a fresh CenteringSmoothScroller for each call. centerItem
 * starts such a scroll and then posts a callback for the next animation frame.
 */
package etalon.sports.ru.other

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    /**
     * A negative index is ignored and the callback never runs. The callback runs on the next
     * animation frame, which can come before the scroll ends.
     */
    fun centerItem(recyclerView: RecyclerView, index: Int, after: () -> Unit) {
        if (index < 0) {
            return
        }

        smoothScrollToPosition(recyclerView, RecyclerView.State(), index)
        postOnAnimation { after() }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val centeringSmoothScroller = CenteringSmoothScroller(recyclerView.context)
        centeringSmoothScroller.targetPosition = position
        startSmoothScroll(centeringSmoothScroller)
    }

    private class CenteringSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        // Offset that puts the center of the view on the center of the box
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // For a box from 0 to 1000 and a view from 100 to 300, this gives 500 - 200 = 300, so
            // the view moves 300px forward and its center lands on 500.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
