/*
 * Shows a two-button dialog offering notifications. Only the positive button runs onEnable; cancel
 * just closes the dialog.
 */
package etalon.sports.ru.more.notification.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import etalon.sports.ru.more.R

enum class NotificationDialogType { NEWS }

/** Asks to turn the notifications on, for the reason in [text]; [source] names where it was asked. */
fun showNotificationsDialog(fragment: Fragment, context: Context, text: Int, source: String, onEnable: () -> Unit) {
    // A fragment that is not attached gets no dialog at all.
    if (!fragment.isAdded) return
    AlertDialog.Builder(context)
        .setMessage(text)
        .setPositiveButton(R.string.notifications_enable) { _, _ -> onEnable() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
