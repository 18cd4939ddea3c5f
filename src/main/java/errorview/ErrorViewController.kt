/*
 * Builds one zero view over the root and forwards to it. Its retry and report buttons call the
 * given lambdas, and network errors use its connection-error variant.
 */
package errorview

import android.view.View
import zeroview.ZeroViewHolder

/**
 * The error state of a screen that shows no list: the zero view with retry and report.
 */
class ErrorViewController(root: View, retry: () -> Unit, notify: (String) -> Unit) {
    private val zeroView = ZeroViewHolder(root, retry, notify)

    fun showError(error: Throwable) = zeroView.showError(error)

    fun showNetworkError() = zeroView.showConnectionError()

    fun hideError() = zeroView.hide()
}
