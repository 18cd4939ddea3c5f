/*
 * A poll option's row that shows its text with its share of all votes. Its alpha and type face
 * change for loading, reset, the chosen option and the other options.
 */
package etalon.sports.ru.content.ui.poll

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import model.PollItem

/** A poll option: its text and its share of the votes; the user's choice is shown in bold. */
class PollView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Set only by bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: PollItem

    fun bind(item: PollItem, sum: Int) {
        this.item = item
        // An integer percentage that rounds down: 1 vote of 3 shows 33%, and a zero sum shows 0%
        // instead of dividing by zero.
        text = "${item.text}  ${if (sum > 0) item.vote * 100 / sum else 0}%"
    }

    fun showLoading() {
        alpha = 0.5f
    }

    fun reset() {
        alpha = 1f
        setTypeface(null, Typeface.NORMAL)
    }

    fun setActive(clicked: Boolean) {
        alpha = 1f
        setTypeface(null, if (clicked) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setInactive(@Suppress("UNUSED_PARAMETER") clicked: Boolean) {
        alpha = 0.6f
    }
}
