/*
 * Takes the message text the user entered, runs it through sanitizeText, and sends it as a
 * complaint through the activity's complaint view model, along with the target, type and slug
 * fixed at construction.
 */
package etalon.sports.ru.news.post

import complaint.ComplaintTarget
import etalon.sports.ru.extension.sanitizeText

internal class MessageResultHandler(
    private val activity: NewsActivity,
    private val id: ComplaintTarget,
    private val type: String,
    private val slug: String,
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        activity.complaintViewModel.sendComplaint(id, type, slug, message.sanitizeText())
    }
}
