/*
 * Copies a CommentItemFragment into a domain Comment. createdAtStamp is scaled by 1000 as a Long,
 * e.g. 5 becomes 5000, and the author fields are copied without empty-string fallbacks.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.comments.Comment
import com.valvorix.core.core_network.fragment.CommentItemFragment

class CommentsMapper(
    private val commonMapper: CommonMapper,
) {
    fun map(comment: CommentItemFragment): Comment = Comment(
        id = comment.id,
        text = comment.text,
        createdAt = comment.createdAtStamp * 1000L,
        authorId = comment.author.id,
        authorName = comment.author.name,
        authorAvatar = comment.author.avatar,
        canEdit = comment.canEdit,
    )
}
