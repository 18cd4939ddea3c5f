package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * A comment on a news article or a post. createdAt is in milliseconds; canEdit tells that the
 * signed-in user wrote it.
 */
data class Comment(
    val id: String,
    val text: String,
    val createdAt: Long,
    val authorId: String,
    val authorName: String,
    val authorAvatar: String?,
    val canEdit: Boolean,
) : ScreenItem(id)
