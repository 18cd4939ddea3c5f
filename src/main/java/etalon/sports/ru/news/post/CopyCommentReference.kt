/*
 * Passes each comment model it is invoked with straight to the news activity's copyComment method.
 */
package etalon.sports.ru.news.post

import etalon.sports.ru.comment.model.BaseCommentModel

internal class CopyCommentReference(
    private val activity: NewsActivity,
) : Function1<BaseCommentModel, Unit> {
    override fun invoke(p1: BaseCommentModel) {
        activity.copyComment(p1)
    }
}
