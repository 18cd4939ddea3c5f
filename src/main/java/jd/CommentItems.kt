/*
 * Declares comment list rows and markers, and a helper that puts a sent comment into a mixed list.
 */
package jd

import etalon.tribuna.com.enums.ObjectType

/** A comment as its actions see it. */
interface CommentItem {
    val id: String
    val objectType: ObjectType
    val objectId: String
    val text: String
}

class CommentsHeader

class CommentsFooter

/** Adds a sent comment at the end of the comments section, or opens a section with it. */
fun MutableList<Any>.addSentComment(comment: Any) {
    // For [header, a, footer] the comment goes before the last footer, giving [header, a, new,
    // footer]; a list with no footer gets header, comment and footer appended.
    val footerIndex = indexOfLast { it is CommentsFooter }
    if (footerIndex != -1) {
        add(footerIndex, comment)
    } else {
        add(CommentsHeader())
        add(comment)
        add(CommentsFooter())
    }
}

data class DeletedCommentModel(val id: String = "")

data class MoreRepliesItem(val comment: Any, val count: Int)

data class ReplyItem(val user: Any?, val comment: Any)
