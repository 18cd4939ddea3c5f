package zeroview

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import etalon.sports.ru.base.R

/**
 * A screen's empty or error state in place of its content: a message and a retry button, and for an
 * error a button that reports it.
 */
class ZeroViewHolder(
    private val container: View,
    reloadCallback: () -> Unit,
    private val errorCallback: (String) -> Unit
) {
    private val text: TextView = container.findViewById(R.id.zero_text)
    private val report: View = container.findViewById(R.id.zero_report)

    init {
        container.findViewById<View>(R.id.zero_retry).setOnClickListener { reloadCallback() }
    }

    fun showError(error: Throwable?) {
        show(R.string.zero_error)
        report.isVisible = true
        report.setOnClickListener { errorCallback(error?.message.orEmpty()) }
    }

    fun showCache() = show(R.string.zero_no_connection)

    fun showEmpty() = show(R.string.zero_empty)

    fun hide() {
        container.isVisible = false
    }

    private fun show(@StringRes message: Int) {
        text.setText(message)
        report.isVisible = false
        container.isVisible = true
    }
}
