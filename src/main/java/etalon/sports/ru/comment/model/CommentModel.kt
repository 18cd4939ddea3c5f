/*
 * Holds a comment as the list shows it, with its replies as ChildCommentModel entries.
 */
package etalon.sports.ru.comment.model

import an.UserReaction
import etalon.tribuna.com.enums.ObjectType
import jd.CommentItem

/** A comment with its shown replies; [drawThreadLine] is set by the list that shows it. */
data class CommentModel(
    override val id: String,
    override val objectType: ObjectType,
    override val objectId: String,
    override val text: String,
    val authorId: String,
    val authorName: String,
    val time: Long,
    val rating: Int,
    val userReaction: UserReaction,
    val repliesCount: Int,
    val children: List<ChildCommentModel>,
    val isDeleted: Boolean,
    val hasAnswer: Boolean = false
) : CommentItem {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * with true again.
     */
    var drawThreadLine = true
}

/** A reply shown under its comment. */
data class ChildCommentModel(
    val id: String,
    val objectType: ObjectType,
    val objectId: String,
    val parentId: String,
    val text: String,
    val authorName: String
)
