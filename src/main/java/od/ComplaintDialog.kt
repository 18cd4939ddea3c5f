/*
 * Lists the complaint reasons from resources and passes the text of the picked one to onReason;
 * cancel closes the dialog without calling it.
 */
package od

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import etalon.sports.ru.complaint.R
import md.ComplaintType

/** Lets the user pick the reason of a complaint. */
object ComplaintDialog {
    fun show(activity: Activity, view: Any, type: ComplaintType, objectId: String, onReason: (String) -> Unit) {
        // Read once, so the clicked index maps to the same text that the list showed.
        val reasons = activity.resources.getStringArray(R.array.complaint_reasons)
        AlertDialog.Builder(activity)
            .setTitle(R.string.complaint_title)
            .setItems(reasons) { _, which -> onReason(reasons[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
