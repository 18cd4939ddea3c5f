/*
 * Sends a user's complaint and tells the view whether it went through. The presenter posts the
 * type, object id, complaint id and reason as one map on the main dispatcher; a failure hands all
 * four back to the view, which is enough to send the same complaint again.
 */
package md

import androidx.annotation.StringRes
import etalon.sports.ru.complaint.api.ComplaintApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

enum class ComplaintType { COMMENT, NEWS, BLOGPOST, USER }

interface ComplaintView {
    fun onComplaintSent()
    fun onComplaintError(type: ComplaintType, objectId: String, complaintId: String, reason: String)
    fun showMessageRes(isError: Boolean, @StringRes message: Int)
}

/** Reports a comment, a post or a user to the moderators. */
class ComplaintPresenter(private val view: ComplaintView, private val api: ComplaintApi) {
    /**
     * With a supervisor job, an uncaught failure in one send does not cancel the scope for later
     * sends.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun sendComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
        scope.launch {
            try {
                // The type goes as its lower-case name, so BLOGPOST is sent as blogpost.
                api.sendComplaint(
                    mapOf("type" to type.name.lowercase(), "objectId" to objectId, "id" to complaintId, "reason" to reason)
                )
                view.onComplaintSent()
            } catch (e: CancellationException) {
                // Cancellation from dispose is rethrown, so it is never reported as a failed
                // complaint.
                throw e
            } catch (e: Exception) {
                view.onComplaintError(type, objectId, complaintId, reason)
            }
        }
    }

    /**
     * After this no callback reaches the view, and later sendComplaint calls launch coroutines
     * whose body never runs.
     */
    fun dispose() = scope.cancel()
}
