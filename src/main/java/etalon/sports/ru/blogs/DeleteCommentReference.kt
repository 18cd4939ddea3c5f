/*
 * Wraps the activity's deleteComment as a (BaseCommentModel) -> Unit callback.
 */
package etalon.sports.ru.blogs

import jd.BaseCommentModel

private class DeleteCommentReference(private val r: BlogPostActivity) : (BaseCommentModel) -> Unit {
    override fun invoke(p1: BaseCommentModel) = r.deleteComment(p1)
}
