/*
 * Wraps the activity's showEdit as a (BaseCommentModel) -> Unit callback.
 */
package etalon.sports.ru.blogs

import jd.BaseCommentModel

private class ShowEditReference(private val r: BlogPostActivity) : (BaseCommentModel) -> Unit {
    override fun invoke(p1: BaseCommentModel) = r.showEdit(p1)
}
