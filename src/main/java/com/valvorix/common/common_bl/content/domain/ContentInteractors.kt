/*
 * Declares the content contracts that the data classes implement over ContentNetworkSource. Every
 * method suspends and answers with an OperationResult; where the result is Unit, it carries only
 * success or failure.
 */
package com.valvorix.common.common_bl.content.domain

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentPage
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.comments.Comment
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.vote.VoteData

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

    /**
     * Edits by comment id alone, with no post id.
     */
    suspend fun editComment(commentId: String, text: String): OperationResult<Comment>

    suspend fun deleteComment(commentId: String): OperationResult<Unit>
}

/**
 * News can be read and commented on here, but not written, edited or voted on.
 */
interface NewsRepository {
    suspend fun getNews(newsId: String): OperationResult<News>

    suspend fun getNewsComments(newsId: String): OperationResult<List<Comment>>

    suspend fun sendNewsComment(newsId: String, text: String): OperationResult<Comment>
}

/**
 * Declares no members; TagsRepositoryImpl implements it with no code.
 */
interface TagsRepository

interface ModerationInteractor {
    suspend fun deletePost(postId: String): OperationResult<Unit>

    /**
     * Answers with a ComplaintStatus for the report rather than with Unit.
     */
    suspend fun report(contentId: String, contentType: ContentType, reason: String): OperationResult<ComplaintStatus>
}

interface VotingInteractor {
    /**
     * The signed-in user's vote on the post, up or down, as it moved the post's rating.
     */
    suspend fun vote(postId: String, up: Boolean): OperationResult<VoteData>
}

interface FeedInteractor {
    /**
     * A page of news and posts, newest first, from cursor on (the first page when null); only the
     * posts of the tag's page when tagId is given.
     */
    suspend fun getFeed(tagId: String?, cursor: String?): OperationResult<ContentPage>
}

interface ClubFeedInteractor {
    /**
     * The signed-in user's reaction to a post of the club's feed: a vote up or down.
     */
    suspend fun addReactionsToContent(postId: String, up: Boolean): OperationResult<VoteData>
}
