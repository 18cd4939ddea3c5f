/*
 * A user post with its author, an optional blog, comment count and rating.
 */
package com.valvorix.common.common_models.domain.posts

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * A user post, in its author's blog when blogId is set. publishedAt is in milliseconds; canEdit
 * tells that the signed-in user wrote it; rating is the sum of the users' votes on it; userRoles are
 * the roles of the signed-in user that a feed shows it to.
 */
data class Post(
    val id: String,
    val title: String,
    val text: String,
    val imageUrl: String?,
    val publishedAt: Long,
    val authorId: String,
    val authorName: String,
    val authorAvatar: String?,
    val blogId: String?,
    val blogName: String?,
    val commentsCount: Int,
    val canEdit: Boolean,
    val rating: Rating = Rating(0),
    val userRoles: Set<String> = emptySet(),
) : ScreenItem(id) {
    /**
     * The vote sum gets its own type; Rating(0) is the default when no rating is passed.
     */
    data class Rating(val count: Int)
}
