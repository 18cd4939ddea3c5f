/*
 * Passes a message, sanitised first, with the stored target to the activity's message presenter;
 * invoking the object calls submitMessage.
 */
package etalon.sports.ru.blogs

import etalon.sports.ru.extension.sanitizeText

class BlogPostMessageAction(
    private val activity: BlogPostActivity,
    private val target: String
): (String) -> Unit {

    fun submitMessage(message: String) {
        activity.messagePresenter.sendMessage(target, message.sanitizeText())
    }
    override fun invoke(message: String) = submitMessage(message)

}
