/*
 * Extends LinearLayoutManager so that one flag can block vertical scrolling.
 */
package etalon.sports.ru.other

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list whose scrolling can be turned off (while a video plays full screen). */
class DisableScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    var isScrollEnabled = true

    /**
     * False stops both touch scrolling and scrolling by code; when true, the base class still
     * decides.
     */
    override fun canScrollVertically() = isScrollEnabled && super.canScrollVertically()
}
