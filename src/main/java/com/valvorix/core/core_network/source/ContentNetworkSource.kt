/*
 * Interface for reading and changing news, posts and their comments; every call suspends. Comment
 * and report calls take a ContentType, so the same call serves each kind of content that contentId
 * can name.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentPage
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.Comment
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post

/**
 * News articles, user posts and their comments.
 */
interface ContentNetworkSource {
    suspend fun getNews(newsId: String): News

    suspend fun getPost(postId: String): Post

    /**
     * The posts of the blog when blogId is given, else all posts of the page type; newest first.
     */
    suspend fun getPosts(blogId: String?, pageType: String?): List<Post>

    /**
     * Publishes a new post when postId is null, else changes the signed-in user's post.
     */
    suspend fun savePost(postId: String?, title: String, text: String): Post

    /**
     * contentType tells which kind of content contentId names, so the same id space is never mixed
     * between news and posts.
     */
    suspend fun getComments(contentId: String, contentType: ContentType): List<Comment>

    /**
     * Returns the new comment as a Comment, so it can be shown without reloading the list.
     */
    suspend fun sendComment(contentId: String, contentType: ContentType, text: String): Comment

    /**
     * Returns the changed comment, so the caller can replace its copy in place.
     */
    suspend fun editComment(commentId: String, text: String): Comment

    suspend fun deleteComment(commentId: String)

    /**
     * News and posts, newest first, from cursor on (the first page when null); only the posts of
     * the tag's page when tagId is given.
     */
    suspend fun getFeed(tagId: String?, cursor: String?): ContentPage

    /**
     * The signed-in user's vote on the post; how much it moved the post's rating.
     */
    suspend fun votePost(postId: String, up: Boolean): Int

    suspend fun deletePost(postId: String)

    /**
     * Returns a ComplaintStatus for the report, with the same contentId and contentType pairing as
     * for comments.
     */
    suspend fun reportContent(contentId: String, contentType: ContentType, reason: String): ComplaintStatus
}
