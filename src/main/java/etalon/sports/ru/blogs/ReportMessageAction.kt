/*
 * Sends a report for a fixed target, id and kind through the activity's reportApi; the user's
 * message is passed through sanitizeText before it is sent.
 */
package etalon.sports.ru.blogs

import etalon.sports.ru.extension.sanitizeText
import md.ReportTarget

private class ReportMessageAction(
    private val activity: BlogPostActivity,
    private val target: ReportTarget,
    private val targetId: String,
    private val targetKind: String,
) : (String) -> Unit {

    override fun invoke(message: String) {
        activity.reportApi.report(target, targetId, targetKind, message.sanitizeText())
    }
}
