/*
 * The calls that ComplaintPresenter makes back to its screen.
 */
package etalon.sports.ru.complaint

interface ComplaintView {
    fun showComplaintSnackbar(complaintId: String, reason: String)

    fun showUserBlocked()
}
