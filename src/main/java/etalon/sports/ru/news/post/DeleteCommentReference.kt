/*
 * A one-argument function that hands the comment it receives directly to the news activity's
 * deleteComment method.
 */
package etalon.sports.ru.news.post

import etalon.sports.ru.comment.model.BaseCommentModel

internal class DeleteCommentReference(
    private val activity: NewsActivity,
) : Function1<BaseCommentModel, Unit> {
    override fun invoke(p1: BaseCommentModel) {
        activity.deleteComment(p1)
    }
}
