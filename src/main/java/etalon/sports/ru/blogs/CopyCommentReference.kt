/*
 * Wraps the activity's copyComment as a (BaseCommentModel) -> Unit callback.
 */
package etalon.sports.ru.blogs

import jd.BaseCommentModel

private class CopyCommentReference(private val r: BlogPostActivity) : (BaseCommentModel) -> Unit {
    override fun invoke(p1: BaseCommentModel) = r.copyComment(p1)
}
