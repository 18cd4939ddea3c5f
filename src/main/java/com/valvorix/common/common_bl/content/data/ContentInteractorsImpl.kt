package com.valvorix.common.common_bl.content.data

import com.valvorix.common.common_bl.content.domain.ClubFeedInteractor
import com.valvorix.common.common_bl.content.domain.FeedInteractor
import com.valvorix.common.common_bl.content.domain.ModerationInteractor
import com.valvorix.common.common_bl.content.domain.NewsRepository
import com.valvorix.common.common_bl.content.domain.PostsRepository
import com.valvorix.common.common_bl.content.domain.TagsRepository
import com.valvorix.common.common_bl.content.domain.VotingInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ContentNetworkSource

class PostsRepositoryImpl(
    private val contentNetworkSource: ContentNetworkSource,
    private val resultHandler: ResultHandler,
) : PostsRepository {
    override suspend fun getPost(postId: String) = resultHandler.handle { contentNetworkSource.getPost(postId) }

    override suspend fun getPosts(blogId: String?, pageType: String?) =
        resultHandler.handle { contentNetworkSource.getPosts(blogId, pageType) }

    override suspend fun savePost(postId: String?, title: String, text: String) =
        resultHandler.handle { contentNetworkSource.savePost(postId, title, text) }

    override suspend fun getPostComments(postId: String) =
        resultHandler.handle { contentNetworkSource.getComments(postId, ContentType.POST) }

    override suspend fun sendPostComment(postId: String, text: String) =
        resultHandler.handle { contentNetworkSource.sendComment(postId, ContentType.POST, text) }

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

class TagsRepositoryImpl : TagsRepository

class ModerationInteractorImpl : ModerationInteractor

class VotingInteractorImpl : VotingInteractor

class FeedInteractorImpl : FeedInteractor

class ClubFeedInteractorImpl : ClubFeedInteractor
