/*
 * Adds smooth scrolling to an offset below the top to LinearLayoutManager.
 */
package etalon.sports.ru.other

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls smoothly to put an item the given offset below the list's top.
 */
class SmoothLinearLayoutManager(private val context: Context) : LinearLayoutManager(context) {

    fun smoothScrollTo(position: Int, offset: Int) {
        startSmoothScroll(object : LinearSmoothScroller(context) {
            // Returns how far the item moves: with a box start of 0, an offset of 100 and the item
            // at 400, it moves by -300 to sit at 100. The snap preference is ignored.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                boxStart + offset - viewStart
        }.apply { targetPosition = position })
    }
}
