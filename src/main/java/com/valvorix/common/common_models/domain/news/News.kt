package com.valvorix.common.common_models.domain.news

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * A news article. publishedAt is in milliseconds.
 */
data class News(
    val id: String,
    val title: String,
    val text: String,
    val imageUrl: String?,
    val publishedAt: Long,
    val authorId: String,
    val authorName: String,
    val authorAvatar: String?,
    val commentsCount: Int,
) : ScreenItem(id)
