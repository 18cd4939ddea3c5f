/*
 * Turns an API comment into a CommentModel, mapping its type and reaction strings to enums.
 */
package etalon.sports.ru.comment.model

import an.UserReaction
import etalon.tribuna.com.enums.ObjectType
import etalon.valvorix.com.db_module.entity.comment.CommentEntity

/** The comment that the API gives, as the screens show it. */
fun CommentEntity.toModel(): CommentModel {
    // Matched by name with case ignored, so a string that differs only in case still matches; no
    // match gives UNKNOWN, as an unmatched reaction gives NONE.
    val type = ObjectType.values().firstOrNull { it.name.equals(objectType, true) } ?: ObjectType.UNKNOWN
    return CommentModel(
        id, type, newsId, text, user.id, user.name, time, likesCount,
        UserReaction.values().firstOrNull { it.name.equals(userReaction, true) } ?: UserReaction.NONE,
        threadCommentsCount,
        childThreadList.orEmpty().filterNotNull().map { ChildCommentModel(it.id, type, newsId, id, it.text, it.user.name) },
        isDeleted
    )
}
