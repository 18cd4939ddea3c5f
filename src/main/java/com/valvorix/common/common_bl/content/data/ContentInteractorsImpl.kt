/*
 * Implements the content contracts over one ContentNetworkSource. Each method forwards to a single
 * source call inside ResultHandler.handle, which gives the OperationResult the interfaces declare.
 * Posts and news share the source's comment calls, told apart only by ContentType. Voting turns
 * the source's signed rating change into a VoteData, and a club feed reaction is that same vote.
 */
package com.valvorix.common.common_bl.content.data

import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor
import com.valvorix.common.common_bl.content.domain.FeedInteractor
import com.valvorix.common.common_bl.content.domain.ModerationInteractor
import com.valvorix.common.common_bl.content.domain.NewsRepository
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.content.domain.TagsRepository
import com.valvorix.common.common_bl.content.domain.VotingInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.vote.VoteData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ContentNetworkSource

class PostsRepositoryImpl(
    private val contentNetworkSource: ContentNetworkSource,
    private val resultHandler: ResultHandler,
) : PostsRepository {
    override suspend fun getPost(postId: String) = resultHandler.handle { contentNetworkSource.getPost(postId) }

    /**
     * Both filters go to the source as given, nulls included.
     */
    override suspend fun getPosts(blogId: String?, pageType: String?) =
        resultHandler.handle { contentNetworkSource.getPosts(blogId, pageType) }

    override suspend fun savePost(postId: String?, title: String, text: String) =
        resultHandler.handle { contentNetworkSource.savePost(postId, title, text) }

    override suspend fun getPostComments(postId: String) =
        resultHandler.handle { contentNetworkSource.getComments(postId, ContentType.POST) }

    override suspend fun sendPostComment(postId: String, text: String) =
        resultHandler.handle { contentNetworkSource.sendComment(postId, ContentType.POST, text) }

    /**
     * Editing and deleting take only the comment id and pass no content type to the source.
     */
    override suspend fun editComment(commentId: String, text: String) =
        resultHandler.handle { contentNetworkSource.editComment(commentId, text) }

    override suspend fun deleteComment(commentId: String) =
        resultHandler.handle { contentNetworkSource.deleteComment(commentId) }
}

class NewsRepositoryImpl(
    private val contentNetworkSource: ContentNetworkSource,
    private val resultHandler: ResultHandler,
) : NewsRepository {
    override suspend fun getNews(newsId: String) = resultHandler.handle { contentNetworkSource.getNews(newsId) }

    override suspend fun getNewsComments(newsId: String) =
        resultHandler.handle { contentNetworkSource.getComments(newsId, ContentType.NEWS) }

    override suspend fun sendNewsComment(newsId: String, text: String) =
        resultHandler.handle { contentNetworkSource.sendComment(newsId, ContentType.NEWS, text) }
}

/**
 * Has nothing to implement, since TagsRepository declares no members.
 */
class TagsRepositoryImpl : TagsRepository

class ModerationInteractorImpl(
    private val contentNetworkSource: ContentNetworkSource,
    private val resultHandler: ResultHandler,
) : ModerationInteractor {
    override suspend fun deletePost(postId: String) = resultHandler.handle { contentNetworkSource.deletePost(postId) }

    /**
     * contentType is passed through, so this one call covers every ContentType.
     */
    override suspend fun report(contentId: String, contentType: ContentType, reason: String) =
        resultHandler.handle { contentNetworkSource.reportContent(contentId, contentType, reason) }
}

/**
 * A vote that moved the rating up is VOTE_UP, down VOTE_DOWN, by how much it moved it; a repeated
 * vote, which moves nothing, is NONE.
 */
class VotingInteractorImpl(
    private val contentNetworkSource: ContentNetworkSource,
    private val resultHandler: ResultHandler,
) : VotingInteractor {
    override suspend fun vote(postId: String, up: Boolean) = resultHandler.handle {
        val change = contentNetworkSource.votePost(postId, up)
        VoteData(
            postId = postId,
            result = when {
                // The sign of the change picks the result and its size gives the amount: 3 gives
                // VOTE_UP with 3, -2 gives VOTE_DOWN with 2, and 0 gives NONE with 0.
                change > 0 -> VoteResult.VOTE_UP
                change < 0 -> VoteResult.VOTE_DOWN
                else -> VoteResult.NONE
            },
            amount = Math.abs(change),
        )
    }
}

class FeedInteractorImpl(
    private val contentNetworkSource: ContentNetworkSource,
    private val resultHandler: ResultHandler,
) : FeedInteractor {
    /**
     * tagId and cursor pass through unchanged, nulls included.
     */
    override suspend fun getFeed(tagId: String?, cursor: String?) = resultHandler.handle { contentNetworkSource.getFeed(tagId, cursor) }
}

/**
 * Adds no logic of its own: a club reaction is the same vote call, with the same VoteData answer.
 */
class ClubFeedInteractorImpl(private val votingInteractor: VotingInteractor) : ClubFeedInteractor {
    override suspend fun addReactionsToContent(postId: String, up: Boolean) = votingInteractor.vote(postId, up)
}
