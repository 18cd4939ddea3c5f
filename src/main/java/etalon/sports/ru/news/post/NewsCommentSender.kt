/*
 * Sends the captured text as a comment on the current news item through the activity's comment
 * sender, and does nothing when the text is null.
 */
package etalon.sports.ru.news.post

import etalon.tribuna.com.enums.ObjectType

internal class NewsCommentSender(
    private val text: String?,
    private val activity: NewsActivity,
) : () -> Unit {
    override fun invoke() {
        if (text != null) {
            // The news id is read from the activity when this is invoked, not when it is
            // constructed.
            activity.commentSender.sendComment(ObjectType.NEWS, activity.newsId, text)
        }
    }
}
