/*
 * Shows a dialog that asks for a rating; the positive button reports the rating and then opens the
 * store page, while cancel only closes the dialog.
 */
package mh

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import etalon.sports.ru.news.R

enum class RateAppSource { NEWS, COMMENT }

/** Asks the user to rate the app; rating opens the app's store page. */
object RateAppDialog {
    fun show(activity: Activity, view: Any, message: Int, label: String, onRated: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.rate_app) { _, _ ->
                onRated()
                // The market scheme asks the device's store for this package's page; onRated has
                // already run by now, even if no store can open it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
