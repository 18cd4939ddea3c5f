/*
 * Linear layout manager, vertical by default, whose two overridden rectangle hooks both return
 * false whatever the child view or rectangle.
 */
package etalon.sports.ru.feed

import android.graphics.Rect
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedLayoutManager(context: FragmentActivity) : LinearLayoutManager(context) {
    // Always declines the child's rectangle request.
    override fun s1(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean {
        return false
    }

    /**
     * Returns false like s1; the extra focusedChildVisible flag does not change the answer.
     */
    override fun t1(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        return false
    }
}
