/*
 * Helpers for comment screens: an analytics event for opening comments and a confirmation before a
 * delete.
 */
package ld

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import cd.CommentPath
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.comment.R
import etalon.tribuna.com.enums.ObjectType

object CommentActions {
    /**
     * The path's constant name is sent in lower case, so a constant named FOO_BAR goes as foo_bar.
     */
    fun trackOpen(activity: BaseActivity, path: CommentPath) =
        activity.trackEvent(AnalyticsEvent.COMMENTS_OPEN.withValue(path.name.lowercase()))

    /** Asks before deleting a comment. */
    fun showDeleteDialog(activity: Activity, view: Any, type: ObjectType, commentId: String, onDelete: () -> Unit) {
        // onDelete runs only on the positive button; cancel just closes the dialog.
        AlertDialog.Builder(activity)
            .setMessage(R.string.comment_delete_question)
            .setPositiveButton(R.string.comment_delete) { _, _ -> onDelete() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
