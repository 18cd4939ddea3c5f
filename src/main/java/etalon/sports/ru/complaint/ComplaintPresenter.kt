/*
 * Connects ComplaintView to ComplaintApi: openComplaint asks the view to confirm with the fixed
 * reason, and the view's confirmation comes back through sendComplaint.
 */
package etalon.sports.ru.complaint

import etalon.sports.ru.complaint.api.ComplaintApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Complaints about posts: the user confirms one, and once it is sent the author is blocked for the user. */
class ComplaintPresenter(private val view: ComplaintView, private val api: ComplaintApi) {
    private val scope = MainScope()

    fun openComplaint(postId: String) = view.showComplaintSnackbar(postId, REASON)

    fun sendComplaint(complaintId: String, reason: String) {
        scope.launch {
            // The one id is sent as both objectId and id; runCatching drops a failed call, so the
            // view hears only of success.
            runCatching { api.sendComplaint(mapOf("type" to "blogpost", "objectId" to complaintId, "id" to complaintId, "reason" to reason)) }.onSuccess { view.showUserBlocked() }
        }
    }

    /**
     * Cancels sends still in flight, so showUserBlocked is not called after this.
     */
    fun destroy() = scope.cancel()

    private companion object {
        const val REASON = "inappropriate"
    }
}
