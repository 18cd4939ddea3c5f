/*
 * Receives ban outcomes as plain text, as a string resource, or as completion.
 */
package mvp

import androidx.annotation.StringRes

interface BanView {
    fun onResult(success: Boolean, message: String?)

    fun onResultRes(success: Boolean, @StringRes messageRes: Int)

    fun onBanCompleted(success: Boolean)
}
