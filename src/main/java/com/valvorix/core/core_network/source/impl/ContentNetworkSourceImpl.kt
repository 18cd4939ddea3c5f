/*
 * Content operations over Apollo for news, posts, comments, the mixed feed, votes and complaints.
 * Each call runs one query or mutation and maps the payload with NewsMapper, PostsMapper or
 * CommentsMapper. A missing payload throws, and delete mutations succeed only on an explicit true.
 * ContentType reaches the server as its enum constant name.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_models.domain.ContentPage
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.Comment
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.core.core_network.DeleteCommentMutation
import com.valvorix.core.core_network.DeletePostMutation
import com.valvorix.core.core_network.EditCommentMutation
import com.valvorix.core.core_network.GetCommentsQuery
import com.valvorix.core.core_network.GetFeedQuery
import com.valvorix.core.core_network.GetNewsQuery
import com.valvorix.core.core_network.GetPostQuery
import com.valvorix.core.core_network.GetPostsQuery
import com.valvorix.core.core_network.ReportContentMutation
import com.valvorix.core.core_network.SavePostMutation
import com.valvorix.core.core_network.SendCommentMutation
import com.valvorix.core.core_network.VotePostMutation
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PostsMapper
import com.valvorix.core.core_network.source.ContentNetworkSource

/**
 * A missing answer, unknown content or a refused change throws EmptyServerDataException named
 * after its operation.
 */
class ContentNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val newsMapper: NewsMapper,
    private val postsMapper: PostsMapper,
    private val commentsMapper: CommentsMapper,
) : ContentNetworkSource {

    /**
     * A null news field throws the same exception as a missing data block, so an unknown id and a
     * failed answer look alike to callers.
     */
    override suspend fun getNews(newsId: String): News =
        apolloClient.query(GetNewsQuery(newsId)).execute()
            .data?.news
            ?.let(newsMapper::map)
            ?: throw EmptyServerDataException("GetNewsQuery")

    override suspend fun getPost(postId: String): Post =
        apolloClient.query(GetPostQuery(postId)).execute()
            .data?.post
            ?.let(postsMapper::map)
            ?: throw EmptyServerDataException("GetPostQuery")

    /**
     * Both filters are optional, and a null one is left out of the request rather than sent as
     * null.
     */
    override suspend fun getPosts(blogId: String?, pageType: String?): List<Post> =
        apolloClient.query(GetPostsQuery(Optional.presentIfNotNull(blogId), Optional.presentIfNotNull(pageType))).execute()
            .data?.posts
            ?.map(postsMapper::map)
            ?: throw EmptyServerDataException("GetPostsQuery")

    /**
     * Returns the post from the mutation's answer, not an object built locally from title and
     * text.
     */
    override suspend fun savePost(postId: String?, title: String, text: String): Post =
        apolloClient.mutation(SavePostMutation(Optional.presentIfNotNull(postId), title, text)).execute()
            .data?.savePost
            ?.let(postsMapper::map)
            ?: throw EmptyServerDataException("SavePostMutation")

    /**
     * Because contentType.name is sent, renaming a ContentType constant changes the string the
     * server receives.
     */
    override suspend fun getComments(contentId: String, contentType: ContentType): List<Comment> =
        apolloClient.query(GetCommentsQuery(contentId, contentType.name)).execute()
            .data?.comments
            ?.map(commentsMapper::map)
            ?: throw EmptyServerDataException("GetCommentsQuery")

    /**
     * The returned comment is the one in the mutation's answer, passed through CommentsMapper.
     */
    override suspend fun sendComment(contentId: String, contentType: ContentType, text: String): Comment =
        apolloClient.mutation(SendCommentMutation(contentId, contentType.name, text)).execute()
            .data?.sendComment
            ?.let(commentsMapper::map)
            ?: throw EmptyServerDataException("SendCommentMutation")

    override suspend fun editComment(commentId: String, text: String): Comment =
        apolloClient.mutation(EditCommentMutation(commentId, text)).execute()
            .data?.editComment
            ?.let(commentsMapper::map)
            ?: throw EmptyServerDataException("EditCommentMutation")

    override suspend fun deleteComment(commentId: String) {
        // Both null data and false throw, so returning normally means the server answered true.
        if (apolloClient.mutation(DeleteCommentMutation(commentId)).execute().data?.deleteComment != true) {
            throw EmptyServerDataException("DeleteCommentMutation")
        }
    }

    /**
     * tagId and cursor may each be null and are then left out. The returned nextCursor is copied
     * unchanged from the answer.
     */
    override suspend fun getFeed(tagId: String?, cursor: String?): ContentPage =
        apolloClient.query(GetFeedQuery(Optional.presentIfNotNull(tagId), Optional.presentIfNotNull(cursor))).execute()
            .data?.feed
            ?.let { feed ->
                ContentPage(
                    items = feed.items.map {
                        // Items are told apart by the GraphQL __typename. Only the exact name News
                        // goes to NewsMapper, and every other type, Post or any new one, is mapped
                        // as a post.
                        if (it.__typename == "News") newsMapper.map(it.contentItemFragment) else postsMapper.map(it.contentItemFragment)
                    },
                    nextCursor = feed.nextCursor,
                )
            }
            ?: throw EmptyServerDataException("GetFeedQuery")

    /**
     * Returns the Int the server sends back for the vote, and throws if that value is absent.
     */
    override suspend fun votePost(postId: String, up: Boolean): Int =
        apolloClient.mutation(VotePostMutation(postId, up)).execute()
            .data?.votePost
            ?: throw EmptyServerDataException("VotePostMutation")

    override suspend fun deletePost(postId: String) {
        // Uses the same true-only rule as deleteComment.
        if (apolloClient.mutation(DeletePostMutation(postId)).execute().data?.deletePost != true) {
            throw EmptyServerDataException("DeletePostMutation")
        }
    }

    /**
     * ComplaintStatus.valueOf throws IllegalArgumentException, not EmptyServerDataException, for a
     * status string the enum lacks.
     */
    override suspend fun reportContent(contentId: String, contentType: ContentType, reason: String): ComplaintStatus =
        apolloClient.mutation(ReportContentMutation(contentId, contentType.name, reason)).execute()
            .data?.reportContent
            ?.let(ComplaintStatus::valueOf)
            ?: throw EmptyServerDataException("ReportContentMutation")
}
