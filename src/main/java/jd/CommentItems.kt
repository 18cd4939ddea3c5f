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

data class DeletedCommentModel(val id: String = "")

data class MoreRepliesItem(val comment: Any, val count: Int)

data class ReplyItem(val user: Any?, val comment: Any)
