/*
 * Poll states, the item-selection callback, and a row-spacing helper.
 */
package poll

import android.view.View
import android.widget.LinearLayout
import model.PollItem

enum class PollState { ACTIVE, INACTIVE, WAITING }

fun interface PollListener {
    fun onPollItemSelected(item: PollItem)
}

/**
 * Replaces any earlier layout params, dropping their margins, with full width, wrap height and
 * only a bottom margin.
 */
fun View.addSpacing(spacing: Int) {
    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        .apply { bottomMargin = spacing }
}
