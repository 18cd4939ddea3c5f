/*
 * Wraps an overlay view, toggling its visibility and wiring the retry button once, at
 * construction.
 */
package refresh

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import etalon.sports.ru.standing.R

/**
 * The error state over a screen's list: shows the error, reports its text, and on retry hides
 * itself and loads again.
 */
class PullToRefreshController(
    private val root: View,
    retry: () -> Unit,
    private val notifyUs: (String) -> Unit
) {
    init {
        // state_retry must already exist under root when the controller is built. Retry hides the
        // overlay before calling retry, so a retry that fails again has to call showError to bring
        // it back.
        root.findViewById<View>(R.id.state_retry).setOnClickListener {
            root.isVisible = false
            retry()
        }
    }

    fun show() {
        root.isVisible = true
    }

    fun hide() {
        root.isVisible = false
    }

    fun showError(error: Throwable) {
        root.findViewById<TextView>(R.id.state_message).setText(R.string.state_error)
        root.isVisible = true
        notifyUs(error.toString())
    }
}
