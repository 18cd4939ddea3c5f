/*
 * Shows a message in place of a screen's content and can hide it again. Retry hides the view
 * before calling reloadCallback. The notify button is visible only after showError and passes the
 * text on screen to errorCallback.
 */
package zeroview

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import etalon.sports.ru.base.R
import etalon.sports.ru.base.databinding.ViewZeroBinding
import etalon.sports.ru.extension.errorText

/**
 * The state shown instead of a screen's content: what went wrong, a retry, and for an error a way
 * to report its text.
 */
class ZeroViewHolder(
    private val container: View,
    private val reloadCallback: () -> Unit,
    private val errorCallback: (String) -> Unit
) {
    private val binding = ViewZeroBinding.bind(container)

    init {
        binding.zeroRetry.setOnClickListener {
            hide()
            reloadCallback()
        }
        binding.zeroNotify.setOnClickListener { errorCallback(binding.zeroText.text.toString()) }
    }

    /**
     * With no throwable, the generic server error text is shown.
     */
    fun showError(throwable: Throwable?) = show(throwable?.errorText() ?: R.string.error_server, true)

    fun showConnectionError() = show(R.string.error_connection, false)

    fun showRetry() = show(R.string.error_load, false)

    fun showCache() = show(R.string.zero_no_connection, false)

    fun showEmpty() = show(R.string.zero_empty, false)

    fun hide() {
        container.isVisible = false
    }

    /**
     * The text and the notify button's visibility are set before the container appears, so the
     * previous state never shows.
     */
    private fun show(@StringRes text: Int, canNotify: Boolean) {
        binding.zeroText.setText(text)
        binding.zeroNotify.isVisible = canNotify
        container.isVisible = true
    }
}
