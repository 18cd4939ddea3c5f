/*
 * Shows a sign-in offer after a like and records the offer as an analytics event.
 */
package likeauth

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseActivity

enum class LikeType { NEWS }

/** Offers signing in after a like; the screen reports the offer with its [source]. */
fun showLikeAuthDialog(context: Context, screen: BaseActivity, @StringRes message: Int, source: String, onShown: () -> Unit) {
    // The dialog's only button is OK, which just closes it.
    AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    screen.trackEvent(AnalyticsEvent.LIKE_AUTH.withText(source))
    // onShown runs right after show, not when the dialog is closed.
    onShown()
}
