/*
 * Each function returns a copy of the given state with only the named fields changed and the rest
 * kept, so loading flags, article fields and comments can be updated independently.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen

import com.valvorix.common.common_models.domain.comments.Comment
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post

/**
 * Builds each new ContentState from the one before; the comment count follows the comments list
 * once it is loaded.
 */
class ContentStateReducer {
    /**
     * Clears an earlier error so a retry shows progress, and keeps any content already loaded.
     */
    fun showLoading(state: ContentState) = state.copy(isLoading = true, isError = false)

    fun showError(state: ContentState) = state.copy(isLoading = false, isError = true)

    /**
     * News brings no comments: the count is taken from the news itself, the comments list stays as
     * it was, and the blog fields and canEdit keep their earlier values.
     */
    fun setNews(state: ContentState, news: News) = state.copy(
        isLoading = false,
        isError = false,
        title = news.title,
        text = news.text,
        imageUrl = news.imageUrl,
        publishedAt = news.publishedAt,
        authorId = news.authorId,
        authorName = news.authorName,
        authorAvatar = news.authorAvatar,
        commentsCount = news.commentsCount,
    )

    /**
     * For a post the count comes from the loaded comments; for example, three comments give 3
     * whatever count the post itself carries.
     */
    fun setPost(state: ContentState, post: Post, comments: List<Comment>) = state.copy(
        isLoading = false,
        isError = false,
        title = post.title,
        text = post.text,
        imageUrl = post.imageUrl,
        publishedAt = post.publishedAt,
        authorId = post.authorId,
        authorName = post.authorName,
        authorAvatar = post.authorAvatar,
        blogId = post.blogId,
        blogName = post.blogName,
        canEdit = post.canEdit,
        commentsCount = comments.size,
        comments = comments,
    )

    /**
     * Appends the comment at the end and recounts, so 4 comments become 5.
     */
    fun addComment(state: ContentState, comment: Comment) =
        (state.comments + comment).let { state.copy(comments = it, commentsCount = it.size) }

    /**
     * Matches by id and keeps the comment's position; the count stays the same, and an unknown id
     * changes nothing.
     */
    fun replaceComment(state: ContentState, comment: Comment) =
        state.copy(comments = state.comments.map { if (it.id == comment.id) comment else it })

    /**
     * Drops every comment with that id, then sets the count to the size of the list that remains,
     * even when no comment matched.
     */
    fun removeComment(state: ContentState, commentId: String) =
        state.comments.filterNot { it.id == commentId }.let { state.copy(comments = it, commentsCount = it.size) }
}
