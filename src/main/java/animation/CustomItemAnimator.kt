/*
 * A RecyclerView item animator with change animations off; the default add, remove and move
 * animations stay.
 */
package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Rows that change in place (their highlight) are redrawn without the cross-fade of a change.
 */
class CustomItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
