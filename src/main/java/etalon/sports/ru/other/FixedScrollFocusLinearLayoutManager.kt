/*
 * A linear layout manager that refuses every request to bring a child rectangle onto the screen.
 * Both overloads return false, so focus changes and rectangle requests from children never scroll
 * the list.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixedScrollFocusLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean) = false
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ) = false
}
