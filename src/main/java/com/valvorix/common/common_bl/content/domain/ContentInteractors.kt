package com.valvorix.common.common_bl.content.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.comments.Comment
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post

/**
 * News, posts, tags and the feeds built from them, as the app component shares them with the
 * content features.
 */
interface PostsRepository {
    suspend fun getPost(postId: String): OperationResult<Post>

    /**
     * The posts of the blog when blogId is given, else those of the page type (all when null).
     */
    suspend fun getPosts(blogId: String?, pageType: String?): OperationResult<List<Post>>

    /**
     * Publishes a new post when postId is null, else changes the signed-in user's post.
     */
    suspend fun savePost(postId: String?, title: String, text: String): OperationResult<Post>

    suspend fun getPostComments(postId: String): OperationResult<List<Comment>>

    suspend fun sendPostComment(postId: String, text: String): OperationResult<Comment>

    suspend fun editComment(commentId: String, text: String): OperationResult<Comment>

    suspend fun deleteComment(commentId: String): OperationResult<Unit>
}

interface NewsRepository {
    suspend fun getNews(newsId: String): OperationResult<News>

    suspend fun getNewsComments(newsId: String): OperationResult<List<Comment>>

    suspend fun sendNewsComment(newsId: String, text: String): OperationResult<Comment>
}

interface TagsRepository

interface ModerationInteractor

interface VotingInteractor

interface FeedInteractor

interface ClubFeedInteractor
