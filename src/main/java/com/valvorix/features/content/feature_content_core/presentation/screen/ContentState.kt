package com.valvorix.features.content.feature_content_core.presentation.screen

import com.valvorix.common.common_models.domain.comments.Comment

/**
 * What a news or post screen shows: the article, its comments, and the comment being edited or
 * waiting for the user to confirm its deletion.
 */
data class ContentState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val title: String = "",
    val text: String = "",
    val imageUrl: String? = null,
    val publishedAt: Long = 0L,
    val authorId: String = "",
    val authorName: String = "",
    val authorAvatar: String? = null,
    val blogId: String? = null,
    val blogName: String? = null,
    val canEdit: Boolean = false,
    val commentsCount: Int = 0,
    val comments: List<Comment> = emptyList(),
    val editingCommentId: String? = null,
    val deletingCommentId: String? = null,
)
