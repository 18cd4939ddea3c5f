package com.valvorix.core.core_network.source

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

    suspend fun getComments(contentId: String, contentType: ContentType): List<Comment>

    suspend fun sendComment(contentId: String, contentType: ContentType, text: String): Comment

    suspend fun editComment(commentId: String, text: String): Comment

    suspend fun deleteComment(commentId: String)
}
