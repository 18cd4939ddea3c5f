/*
 * Builds an AlertDialog with the deletion question. Only the positive button runs onDelete. Cancel
 * has no listener, so it just dismisses the dialog, as a tap outside does.
 */
package deletion

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import etalon.sports.ru.blogs.R
import etalon.tribuna.com.enums.ObjectType

/** Asks before deleting the user's post. */
object DeleteDialogs {
    fun show(activity: Activity, view: Any, type: ObjectType, objectId: String, onDelete: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.blog_post_delete_question)
            .setPositiveButton(R.string.blog_post_delete) { _, _ -> onDelete() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
